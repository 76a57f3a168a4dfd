/*
 * Three outcomes a traversal step can report: continue, skip the current subtree, or terminate,
 * with an entries adapter built at class load and returned by getEntries.
 */
package unnamed;

public enum TraversalResult {
    CONTINUE,
    SKIP_SUBTREE,
    TERMINATE;

    private static final EnumEntries $ENTRIES;

    TraversalResult() {
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    static {
        TraversalResult[] traversalresults = values();
        $ENTRIES = DateFormatter.createEnumAdapter(traversalresults);
    }
}
