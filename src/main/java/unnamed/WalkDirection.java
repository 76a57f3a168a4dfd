package unnamed;

public enum WalkDirection {
    INCLUDE_DIRECTORIES,
    BREADTH_FIRST,
    FOLLOW_LINKS;

    private static final ExtendedReadOnlyList entries = CommonUtils2.createEnumAdapter(values());

    public static ExtendedReadOnlyList getEntries() {
        return entries;
    }
}
