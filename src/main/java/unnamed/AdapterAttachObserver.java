/*
 * Waits for the adapter's fragment manager to leave the saved-state phase, then unregisters itself
 * and has the adapter place the holder's fragment if the holder's view is attached.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;

public final class AdapterAttachObserver implements androidx.lifecycle.n {
    public final PagerFragmentAdapter adapter;
    public final PagerFragmentHolder holder;

    public AdapterAttachObserver(PagerFragmentAdapter adapter, PagerFragmentHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onStateChanged(sd7 source, Lifecycle.a_2 event) {
        PagerFragmentAdapter adapter = this.adapter;
        // While state is saved, the observer stays registered and tries again on a later lifecycle
        // event.
        if (!adapter.manager.isStateSaved()) {
            source.getLifecycle().removeObserver(this);
            PagerFragmentHolder holder = this.holder;
            if (ViewCompat.isAttachedToWindow((FrameLayout) holder.itemView)) {
                adapter.placeFragment(holder);
            }
        }
    }
}
