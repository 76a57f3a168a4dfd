package unnamed;

public enum StatusColor {
    GREEN,
    RED,
    NEUTRAL,
    ;

    /**
     * Returns the list built once at class init, in declaration order: GREEN, RED, NEUTRAL.
     */
    public static ExtendedReadOnlyList getEntries() {
        return $ENTRIES;
    }

    private static final ExtendedReadOnlyList $ENTRIES = CommonUtils2.enumEntries(values());
}
