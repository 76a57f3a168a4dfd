/*
 * Lifecycle observer that, when its owner is destroyed, cancels the pending task on the handler
 * and unregisters itself.
 */
package unnamed;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class HandlerCleanupObserver implements LifecycleEventObserver {
    public final Handler handler;
    public final CancelTask task;

    public HandlerCleanupObserver(Handler handler, CancelTask cancelTask) {
        this.handler = handler;
        this.task = cancelTask;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.handler.removeCallbacks(this.task);
            // Removing itself means the cleanup runs at most once per registration; all other
            // lifecycle events are ignored.
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }
}
