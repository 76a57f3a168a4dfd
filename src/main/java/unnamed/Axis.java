package unnamed;

public enum Axis {
    Vertical,
    Horizontal,
    Both;

    /**
     * Built once from values() in declaration order and shared by every getEntries call.
     */
    private static final ExtendedReadOnlyList $ENTRIES = CommonUtils2.createEnumAdapter(values());

    public static ExtendedReadOnlyList getEntries() {
        return $ENTRIES;
    }
}
