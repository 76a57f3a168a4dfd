/*
 * Three-valued mode whose entries are wrapped once in an EnumEntries built from values().
 */
package unnamed;

public enum TokenizationMode {
    WHITESPACE_SEPARATED,
    ARRAY_WRAPPED,
    AUTO_DETECT;

    private static final EnumEntries $ENTRIES = DateFormatter.createEnumAdapter(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
