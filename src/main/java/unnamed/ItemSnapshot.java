/*
 * Presents an IndexedEntry as a DataEntry. It forwards index, key, offset and size to that entry
 * and returns the entry itself as its data.
 */
package unnamed;

public final class ItemSnapshot implements DataEntry {
    public final IndexedEntry source;

    public ItemSnapshot(IndexedEntry source) {
        this.source = source;
    }

    @Override
    public final Object getData() {
        // The data is the wrapped entry object, not a value taken from it.
        return this.source;
    }

    @Override
    public final int getIndex() {
        return this.source.getIndex();
    }

    @Override
    public final Object getKey() {
        return this.source.getKey();
    }

    @Override
    public final long getOffset_nOcc_ac() {
        return this.source.getOffset_nOcc_ac();
    }

    @Override
    public final long getSize_YbymL2g() {
        return this.source.getSize_YbymL2g();
    }
}
