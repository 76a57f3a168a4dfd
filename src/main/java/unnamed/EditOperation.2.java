/*
 * Three edit kinds, plus a Kotlin EnumEntries list built once from values() and cached.
 */
package unnamed;

public enum EditOperation {
    Insert,
    Delete,
    Replace;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
