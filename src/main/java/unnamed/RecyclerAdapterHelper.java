/*
 * Links an adapter to a callback, an AdapterHelper and a view-state tracker. It records the
 * adapter's item count at construction and registers an AdapterDataObserver built around this
 * object.
 */
package unnamed;

public final class RecyclerAdapterHelper {
    public final androidx.recyclerview.widget.i adapter;
    public final ViewHolderCallback callback;
    public final AdapterHelper helper;
    public int itemCount;
    public final ViewStateTracker viewState;

    public RecyclerAdapterHelper(androidx.recyclerview.widget.i adapter, ViewHolderCallback callback, RecyclerAdapterBase baseAdapter, ViewStateTracker viewState) {
        // The observer is created first but registered last. Adapter notifications therefore reach
        // this object only after all its fields are set.
        AdapterDataObserver adapterDataObserver = new AdapterDataObserver(this, 1);
        this.adapter = adapter;
        this.callback = callback;
        // Rejects a null baseAdapter before it is handed to the AdapterHelper.
        baseAdapter.getClass();
        this.helper = new AdapterHelper(baseAdapter, this);
        this.viewState = viewState;
        this.itemCount = adapter.getItemCount();
        adapter.registerAdapterDataObserver(adapterDataObserver);
    }
}
