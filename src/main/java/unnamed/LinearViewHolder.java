/*
 * Keeps a bill adapter and a canvas wrapper. The wrapper's d field must be a LinearLayout, since
 * it is cast and handed to the superclass constructor.
 */
package unnamed;

import android.widget.LinearLayout;

public final class LinearViewHolder extends androidx.recyclerview.widget.q {
    public final BillAdapter binder;
    public final CanvasWrapper holder;

    public LinearViewHolder(BillAdapter adapter, CanvasWrapper wrapper) {
        super((LinearLayout) wrapper.d);
        this.binder = adapter;
        this.holder = wrapper;
    }
}
