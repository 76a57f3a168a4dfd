/*
 * Wraps an observable source and picks a subscription path by mode. Mode 0 subscribes a forwarding
 * subscriber built with the publisher. Any other mode attaches one dual subscriber to both the
 * source and the publisher.
 */
package unnamed;

public final class ObservableDispatch extends SourceWrapper2 {
    public final int mode;
    public final Publisher publisher;

    public ObservableDispatch(ObservableSource observableSource, Publisher publisher, int i) {
        super(observableSource);
        this.mode = i;
        this.publisher = publisher;
    }

    @Override
    public final void subscribeActual(ValueObserver valueObserver) {
        int i = this.mode;
        Publisher publisher = this.publisher;
        switch (i) {
            case 0:
                this.source.subscribe(new MainForwardingSubscriber(valueObserver, publisher));
                return;
            default:
                // The observer receives the subscriber before either source is subscribed, and the
                // publisher is subscribed last, with the subscriber's other part.
                DualSubscriber subscriber = new DualSubscriber(valueObserver, 0);
                valueObserver.onSubscribe(subscriber);
                this.source.subscribe(subscriber);
                publisher.subscribe((Subscription) subscriber.other);
                return;
        }
    }
}
