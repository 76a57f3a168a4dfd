/*
 * Three delivery guarantees; ENTRIES caches values() as Kotlin EnumEntries.
 */
package unnamed;

public enum DeliveryGuarantee {
    AT_MOST_ONCE,
    EXACTLY_ONCE,
    AT_LEAST_ONCE;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
