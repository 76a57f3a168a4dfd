/*
 * Two-value enum whose read-only entries list is built once from values() and cached.
 */
package unnamed;

public enum ConicConversionMode {
    AsConic,
    AsQuadratics;

    private static final ExtendedReadOnlyList $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static final ExtendedReadOnlyList getEntries() {
        return $ENTRIES;
    }
}
