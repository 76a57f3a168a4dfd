/*
 * Receives position-and-count notices for inserted, removed and changed ranges of items.
 */
package unnamed;

public abstract class RangeUpdateCallback {
    public abstract void onInserted(int position, int count);

    public abstract void onRemoved(int position, int count);

    public abstract void onChanged(int position, int count);
}
