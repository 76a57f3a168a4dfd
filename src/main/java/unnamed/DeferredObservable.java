/*
 * An observable that, when subscribed, subscribes its upstream with an observer wrapping the
 * downstream observer and the stored action. The variant picks the wrapper type.
 */
package unnamed;

public final class DeferredObservable extends Observable2 {
    public final int variant;
    public final Observable2 upstream;
    public final CallbackAction subscriberFactory;

    public DeferredObservable(Observable2 upstream, CallbackAction subscriberFactory, int variant) {
        this.variant = variant;
        this.upstream = upstream;
        this.subscriberFactory = subscriberFactory;
    }

    public final void subscribeActual(ResultCallback3 observer) {
        int variant = this.variant;
        CallbackAction subscriberFactory = this.subscriberFactory;
        Subscribable2 upstream = this.upstream;
        // Variant 0 wraps with ObserverWrapper built with selector 7. Every other variant wraps
        // with ActionObserver.
        switch (variant) {
            case 0:
                upstream.subscribe(new ObserverWrapper(7, observer, subscriberFactory));
                break;
            default:
                upstream.subscribe(new ActionObserver(observer, subscriberFactory));
                break;
        }
    }
}
