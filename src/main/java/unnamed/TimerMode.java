/*
 * Two timer scheduling modes, with an immutable entries list built from values().
 */
package unnamed;

public enum TimerMode {
    FIXED_PERIOD,
    FIXED_DELAY;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
