/*
 * Three status colours, GREEN, RED and NEUTRAL, whose entries are built once in declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StatusColor {
    GREEN,
    RED,
    NEUTRAL,
    ;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
