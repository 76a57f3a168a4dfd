/*
 * Two values, Min and Max, with a cached EnumEntries list returned by getEntries.
 */
package unnamed;

public enum Extremum {
    Min,
    Max;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
