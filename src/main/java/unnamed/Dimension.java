package unnamed;

public enum Dimension {
    Width,
    Height;

    private static final ExtendedReadOnlyList entries;

    public static ExtendedReadOnlyList getEntries() {
        return entries;
    }

    static {
        Dimension[] values = values();
        entries = CommonUtils2.enumEntries(values);
    }
}
