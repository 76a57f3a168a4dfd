/*
 * Subscribes the wrapped source in one of two ways, chosen by mode. Mode 0 subscribes the source
 * with a ForwardingSubscriber that wraps the observer and the scheduler. Any other mode wires a
 * MainSubscriber to both the source and the scheduler.
 */
package unnamed;

public final class SubscribeOnSource extends SourceWrapper2 {
    public final int mode;
    public final Subscribable2 scheduler;

    public SubscribeOnSource( ObservableSource source, Subscribable2 scheduler, int mode ) {
        super( source );
        this.mode = mode;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual( ValueObserver observer ) {
        final int mode = this.mode;
        final Subscribable2 scheduler = this.scheduler;
        switch ( mode ) {
            case 0:
                source.subscribe( new ForwardingSubscriber( observer, scheduler ) );
                return;
            default:
                // the other source is subscribed only after the main source
                MainSubscriber subscribeOnObserver = new MainSubscriber( observer, 1 );
                // The observer receives its subscription before any upstream subscribe happens, so
                // it can request or cancel before values arrive.
                observer.onSubscribe( subscribeOnObserver );
                source.subscribe( subscribeOnObserver );
                scheduler.subscribe( (Subscription) subscribeOnObserver.other );
                return;
        }
    }
}
