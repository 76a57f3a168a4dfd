/*
 * Three suspension states; the entries list is built once from values() and returned by
 * getEntries.
 */
package unnamed;

public enum SuspendState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private static final ExtendedReadOnlyList $ENTRIES = CommonUtils2.enumEntries(values());

    public static ExtendedReadOnlyList getEntries() {
        return $ENTRIES;
    }
}
