/*
 * Kotlin-style enum of the three variance kinds; the entries list is built once from values() and
 * returned by getEntries.
 */
package unnamed;

public enum Variance {
    INVARIANT,
    IN,
    OUT;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
