/*
 * Three sort fields, each mapped to the string key that getValue returns for ValueProvider.
 * getEntries gives the cached entries in declaration order.
 */
package unnamed;

public enum TransactionSortKey implements ValueProvider {
    CREATED_AT("createdAt"),
    ID("id"),
    ABSOLUTE_CREDIT("absoluteCredit");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    private TransactionSortKey(String str) {
        this.value = str;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public String getValue() {
        return this.value;
    }
}
