/*
 * Two fill modes, Filled and Outlined, also available as a cached Kotlin EnumEntries list.
 */
package unnamed;

public enum FillStyle {
    Filled,
    Outlined;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
