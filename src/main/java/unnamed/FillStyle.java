package unnamed;

public enum FillStyle {
    Filled,
    Outlined;

    /**
     * Entries are built once from values(). Reordering the constants changes their order and
     * ordinals.
     */
    private static final ExtendedReadOnlyList $ENTRIES = CommonUtils2.createEnumAdapter(values());

    public static ExtendedReadOnlyList getEntries() {
        return $ENTRIES;
    }
}
