/*
 * Six sort choices, each carrying a fixed label stored as escaped Unicode text and returned by
 * getValue. getEntries returns the EnumEntries cached once when the class loads, in declaration
 * order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransactionSortOrder {
    AMOUNT_DESC("\u0628\u06cc\u0634\u062a\u0631\u06cc\u0646 \u0645\u0628\u0644\u063a"),
    AMOUNT_ASC("\u06a9\u0645\u062a\u0631\u06cc\u0646 \u0645\u0628\u0644\u063a"),
    NEWEST("\u062c\u062f\u06cc\u062f\u062a\u0631\u06cc\u0646"),
    OLDEST("\u0642\u062f\u06cc\u0645\u06cc \u062a\u0631\u06cc\u0646"),
    NEAREST_DUE_DATE("\u0646\u0632\u062f\u06cc\u06a9 \u062a\u0631\u06cc\u0646 \u0633\u0631\u0631\u0633\u06cc\u062f"),
    FARTHEST_DUE_DATE("\u0642\u062f\u06cc\u0645\u06cc \u062a\u0631\u06cc\u0646 \u0633\u0631\u0631\u0633\u06cc\u062f");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The value here is a display label, not a field key. Unlike TransactionSortKey, this enum
     * does not implement ValueProvider.
     */
    private final String value;

    public final String getValue() {
        return this.value;
    }

    private TransactionSortOrder(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
