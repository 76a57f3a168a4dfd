/*
 * Four status constants, with an entries list built once from values().
 */
package unnamed;

public enum ScheduleStatus {
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT;

    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
