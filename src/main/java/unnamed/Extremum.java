package unnamed;

public enum Extremum {
    Min,
    Max;

    /**
     * Built once at class load from values(), which lists Min before Max.
     */
    private static final ExtendedReadOnlyList $ENTRIES = CommonUtils2.createEnumAdapter(values());

    public static ExtendedReadOnlyList getEntries() {
        return $ENTRIES;
    }
}
