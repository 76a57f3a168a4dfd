/*
 * Four list sort choices, each carrying a fixed display title stored as escaped Unicode text and
 * returned by getTitle. getEntries returns the EnumEntries built once from values(), in
 * declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransactionListSortOrder {
    NEWEST("\u062c\u062f\u06cc\u062f\u062a\u0631\u06cc\u0646"),
    OLDEST("\u0642\u062f\u06cc\u0645\u06cc\u200c\u062a\u0631\u06cc\u0646"),
    LOWEST_AMOUNT("\u06a9\u0645\u062a\u0631\u06cc\u0646 \u0645\u0628\u0644\u063a"),
    HIGHEST_AMOUNT("\u0628\u06cc\u0634\u062a\u0631\u06cc\u0646 \u0645\u0628\u0644\u063a");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String title;

    public final String getTitle() {
        return this.title;
    }

    private TransactionListSortOrder(String str) {
        this.title = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
