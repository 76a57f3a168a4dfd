/*
 * Three log output formats, with an entries adapter built once over values() when the class loads.
 */
package unnamed;

public enum LogFormat {
    PRETTY,
    DEBUG,
    NONE;

    private static final EnumEntries $ENTRIES;

    LogFormat() {
    }

    static {
        LogFormat[] logformats = values();
        $ENTRIES = DateFormatter.createEnumAdapter(logformats);
    }
}
