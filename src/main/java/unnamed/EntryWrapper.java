/*
 * Adapts a LazyItem to the DataEntry interface. Index, key, offset and size are read from the
 * wrapped item on every call, and getData returns the item itself.
 */
package unnamed;

public final class EntryWrapper implements DataEntry {
    public final LazyItem entry;

    public EntryWrapper(LazyItem entry2) {
        this.entry = entry2;
    }

    @Override
    public final Object getData() {
        return this.entry;
    }

    @Override
    public final int getIndex() {
        return this.entry.getIndex();
    }

    @Override
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override
    public final long getOffset_nOcc_ac() {
        return this.entry.getOffset_nOcc_ac();
    }

    @Override
    public final long getSize_YbymL2g() {
        return this.entry.getSize_YbymL2g();
    }
}
