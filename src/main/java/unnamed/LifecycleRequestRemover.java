/*
 * A listener that, on destroy, removes its lifecycle's entry from the registry's lifecycle map;
 * start and stop do nothing.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.util.HashMap;

public final class LifecycleRequestRemover implements Listener2 {
    public final StreamCounters registry;
    public final Lifecycle lifecycle;

    public LifecycleRequestRemover(StreamCounters streamCounters, Lifecycle lifecycle) {
        this.registry = streamCounters;
        this.lifecycle = lifecycle;
    }

    /**
     * The map field is cast to HashMap, so the registry must store a HashMap there. Removing a
     * lifecycle that is not present changes nothing.
     */
    @Override
    public final void onDestroy() {
        ((HashMap) this.registry.lifecycleMap).remove(this.lifecycle);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
