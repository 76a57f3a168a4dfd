/*
 * Lifecycle observer that hands a stored fragment result to a listener and then cleans up. On
 * ON_START, it delivers the bundle saved under requestKey and then drops it. On ON_DESTROY, it
 * unregisters itself from the lifecycle and removes the listener entry for the key.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.Map;

public final class FragmentResultObserver implements LifecycleEventObserver {
    public final FragmentManager fragmentManager;
    public final String requestKey;
    public final ResultListener listener;
    public final Lifecycle lifecycle;

    public FragmentResultObserver(FragmentManager fragmentManager, String requestKey, ResultListener listener, Lifecycle lifecycle) {
        this.fragmentManager = fragmentManager;
        this.requestKey = requestKey;
        this.listener = listener;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, Lifecycle.Event event) {
        final FragmentManager fragmentManager = this.fragmentManager;
        Map map = fragmentManager.mResults;
        Lifecycle.Event onStart = Lifecycle.Event.ON_START;
        final String requestKey = this.requestKey;
        if (event == onStart) {
            Bundle bundle = (Bundle) map.get(requestKey);
            // A missing bundle means nothing is delivered; the observer simply waits for a later
            // ON_START.
            if (bundle != null) {
                // The listener runs before the bundle is removed, so if onResult throws, the
                // result stays stored.
                listener.onResult(bundle, requestKey);
                map.remove(requestKey);
            }
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.lifecycle.removeObserver(this);
            // This removes the fragment manager's listener entry for the key, so results set later
            // under it are no longer routed through this listener.
            fragmentManager.mResultListeners.remove(requestKey);
        }
    }
}
