package unnamed;

public enum MessageLevel {
    WARNING,
    ERROR,
    HIDDEN;

    /**
     * Built once from values(), in declaration order: WARNING, ERROR, HIDDEN.
     */
    private static final ExtendedReadOnlyList entries = CommonUtils2.createEnumAdapter(values());

    public static ExtendedReadOnlyList getEntries() {
        return entries;
    }
}
