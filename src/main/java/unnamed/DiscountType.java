/*
 * Two discount kinds, PERCENT and PRICE, with a Kotlin entries list built once and reused.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DiscountType {
    PERCENT,
    PRICE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(DiscountType.values());
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
