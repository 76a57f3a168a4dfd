/*
 * Three horizontal sides, Left, Right and None; getEntries returns a single list of them, built
 * once in declaration order.
 */
package unnamed;

public enum HorizontalSide {
    Left,
    Right,
    None;

    private static final EnumEntryList $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
