package unnamed;

public enum EditOperation {
    Insert,
    Delete,
    Replace;

    /**
     * Read-only list of the three constants, built once from values() in declaration order.
     */
    private static final ExtendedReadOnlyList entries = CommonUtils2.createEnumAdapter(values());

    public static ExtendedReadOnlyList getEntries() {
        return entries;
    }
}
