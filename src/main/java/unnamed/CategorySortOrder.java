/*
 * Lists five category sort orders, each carrying a display title string. getEntries exposes them
 * as an EnumEntries list, built once from values() in declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CategorySortOrder {
    NEWEST("\u062c\u062f\u06cc\u062f\u062a\u0631\u06cc\u0646"),
    OLDEST("\u0642\u062f\u06cc\u0645\u06cc\u200c\u062a\u0631\u06cc\u0646"),
    ALPHABET("\u062d\u0631\u0648\u0641 \u0627\u0644\u0641\u0628\u0627"),
    LOWEST_AMOUNT("\u06a9\u0645\u062a\u0631\u06cc\u0646 \u0645\u0628\u0644\u063a"),
    HIGHEST_AMOUNT("\u0628\u06cc\u0634\u062a\u0631\u06cc\u0646 \u0645\u0628\u0644\u063a");
    
    private static final EnumEntries $ENTRIES;
    /**
     * Display text returned by getTitle, set once per constant from its constructor argument.
     */
    private final String title;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(CategorySortOrder.values());
    }

    CategorySortOrder(String title) {
        this.title = title;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getTitle() {
        return this.title;
    }
}
