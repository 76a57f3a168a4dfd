package unnamed;

public enum LoadStatus {
    Loading,
    Success;

    /**
     * Built once from values(), so getEntries returns this same list on every call.
     */
    private static final ExtendedReadOnlyList $ENTRIES = CommonUtils2.createEnumAdapter$default(values());

    public static ExtendedReadOnlyList getEntries() {
        return $ENTRIES;
    }
}
