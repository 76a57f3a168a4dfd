/*
 * Pairs a lifecycle with an observer and registers the observer on that lifecycle as soon as the
 * binding is constructed.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class LifecycleObserverBinding {
    public final Lifecycle lifecycle;
    public androidx.lifecycle.n observer;

    public LifecycleObserverBinding(Lifecycle lifecycle, androidx.lifecycle.n observer) {
        this.lifecycle = lifecycle;
        this.observer = observer;
        lifecycle.addObserver(observer);
    }
}
