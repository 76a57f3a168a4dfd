/*
 * Immutable holder for a name, a string value and an enabled flag.
 */
package unnamed;

public final class NamedFlagPair {
    public final String name;
    public final String value;
    public final boolean enabled;

    public NamedFlagPair(String str, String str2, boolean z) {
        this.name = str;
        this.value = str2;
        this.enabled = z;
    }
}
