/*
 * Three severity levels, with an entries adapter built once over values() when the class loads.
 */
package unnamed;

public enum Severity {
    WARNING,
    ERROR,
    HIDDEN;

    private static final EnumEntries $ENTRIES;

    Severity() {
    }

    static {
        Severity[] severities = values();
        $ENTRIES = DateFormatter.createEnumAdapter(severities);
    }
}
