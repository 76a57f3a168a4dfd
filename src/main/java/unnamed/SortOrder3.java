/*
 * Ascending and descending sort order, with a read-only entries list built once and cached.
 */
package unnamed;

public enum SortOrder3 {
    ASC,
    DESC;

    private static final ExtendedReadOnlyList $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static final ExtendedReadOnlyList getEntries() {
        return $ENTRIES;
    }
}
