/*
 * Two drawer states, Closed and Open, whose entries are exposed as a read-only list built once
 * from values().
 */
package unnamed;

public enum DrawerState2 {

    Closed,
    Open,
    ;

    public static ExtendedReadOnlyList getEntries() {
        return $ENTRIES;
    }

    private static final ExtendedReadOnlyList $ENTRIES = CommonUtils2.enumEntries(values());
}
