/*
 * Sort keys for lists, each exposing a fixed string through getValue; for example,
 * ABSOLUTE_BALANCE gives absoluteBalance.
 */
package unnamed;

public enum ListSortKey implements HasStringValue {
    LATEST_BILL_CREATED_AT("latestBillCreatedAt"),
    ID("id"),
    ABSOLUTE_BALANCE("absoluteBalance"),
    USER_NAME("userName");

    /**
     * Built once from values(), so it lists the constants in declaration order.
     */
    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    private ListSortKey(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public String getValue() {
        return this.value;
    }
}
