/*
 * Immutable pairing of an int index with the RefPayload it belongs to.
 */
package unnamed;

public final class IndexedRef {
    public final int index;
    public final RefPayload payload;

    public IndexedRef(int index, RefPayload payload) {
        this.index = index;
        this.payload = payload;
    }
}
