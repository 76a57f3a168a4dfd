/*
 * Read-only view of an entry exposing its key, index, row and column, plus offset and size values
 * returned as longs.
 */
package unnamed;

public interface IndexedEntry {
    public abstract int getColumn();

    public abstract int getIndex();

    public abstract Object getKey();

    public abstract long getOffset_nOcc_ac();

    public abstract int getRow();

    public abstract long getSize_YbymL2g();
}
