/*
 * Two sheet states, Collapsed and Expanded, whose entries adapter is built once at class load and
 * returned by getEntries.
 */
package unnamed;

public enum SheetValue {
    Collapsed,
    Expanded;

    private static final EnumEntries $ENTRIES;

    SheetValue() {
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    static {
        SheetValue[] sheetvalues = values();
        $ENTRIES = DateFormatter.createEnumAdapter(sheetvalues);
    }
}
