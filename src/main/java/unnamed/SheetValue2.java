package unnamed;

public enum SheetValue2 {
    Hidden,
    Expanded,
    HalfExpanded;

    private static final EnumEntryList $ENTRIES = CommonUtils2.createEnumAdapter(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
