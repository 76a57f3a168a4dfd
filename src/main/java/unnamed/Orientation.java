package unnamed;

public enum Orientation {
    Horizontal,
    Vertical;

    /**
     * Built once from values(), so getEntries always returns this same instance.
     */
    private static final EnumEntryList $ENTRIES = CommonUtils2.createEnumAdapter(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
