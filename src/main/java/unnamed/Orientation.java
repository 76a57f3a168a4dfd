/*
 * Two-constant orientation enum that exposes its constants as an entries list.
 */
package unnamed;

public enum Orientation {
    Horizontal,
    Vertical;

    /**
     * The list is built once from values() when the class loads.
     */
    private static final EnumEntryList $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
