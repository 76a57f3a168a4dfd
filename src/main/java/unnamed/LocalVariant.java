/*
 * Defines one shared LOCAL instance named "local" with the flag false.
 */
package unnamed;

public final class LocalVariant extends OrderedName {
    public static final LocalVariant LOCAL = new LocalVariant("local", false);

    public LocalVariant(String str, boolean z) {
        super(str, z);
    }
}
