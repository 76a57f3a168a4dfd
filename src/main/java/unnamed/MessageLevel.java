/*
 * Three message severities; entries exposes them as a Kotlin EnumEntries list built once from
 * values() in declaration order.
 */
package unnamed;

public enum MessageLevel {
    WARNING,
    ERROR,
    HIDDEN;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
