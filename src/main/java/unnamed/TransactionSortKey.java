package unnamed;

/**
 * getValue returns the string form, not name(). For example, ABSOLUTE_CREDIT yields
 * absoluteCredit.
 */
public enum TransactionSortKey implements ValueProvider {
    CREATED_AT("createdAt"),
    ID("id"),
    ABSOLUTE_CREDIT("absoluteCredit");

    private static final ExtendedReadOnlyList $ENTRIES = CommonUtils2.createEnumAdapter(values());
    private final String value;

    private TransactionSortKey(String str) {
        this.value = str;
    }

    public static ExtendedReadOnlyList getEntries() {
        return $ENTRIES;
    }

    public String getValue() {
        return this.value;
    }
}
