/*
 * Three sheet positions, Hidden, Expanded and HalfExpanded; getEntries returns a list built once
 * in declaration order.
 */
package unnamed;

public enum SheetValue2 {
    Hidden,
    Expanded,
    HalfExpanded;

    private static final EnumEntryList $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
