/*
 * Pairs a string name with an EntryValue in final fields set once by the constructor.
 */
package unnamed;

public final class NamedEntry {
    public final String name;
    public final EntryValue value;

    public NamedEntry(String name, EntryValue value) {
        this.name = name;
        this.value = value;
    }
}
