/*
 * Names the three axes Vertical, Horizontal and Both, with their entries cached once for Kotlin
 * callers.
 */
package unnamed;

public enum Axis {
    Vertical,
    Horizontal,
    Both;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
