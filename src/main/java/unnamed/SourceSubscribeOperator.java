/*
 * Operator that subscribes an observer to the wrapped source together with a second source, using
 * one of three wirings chosen by kind.
 */
package unnamed;

public final class SourceSubscribeOperator extends SourceWrapper2 {
    public final SubscriberSource other;
    public final int kind;

    public SourceSubscribeOperator(FlowableSource upstream, SubscriberSource other, final int kind) {
        super(upstream);
        this.kind = kind;
        this.other = other;
    }

    /**
     * In every case the observer gets its onSubscribe call before any upstream is subscribed, so
     * it holds its handle before signals can arrive.
     */
    @Override
    public final void subscribeActual(final ValueObserver observer) {
        final int kind = this.kind;
        final SubscriberSource other = this.other;
        switch (kind) {
            // Kind 0 subscribes the other source first, to the helper's otherSubscriber, then the
            // main source.
            case 0:
                final MainSubscriber mainSubscriber = new MainSubscriber(observer);
                observer.onSubscribe(mainSubscriber);
                other.subscribe(mainSubscriber.otherSubscriber);
                source.subscribe(mainSubscriber);
                break;
            // Kind 1 hands the other source to the subscriber and subscribes only the main source
            // here; the observer's handle is the arbiter, not the subscriber itself.
            case 1:
                final ResubscribingSubscriber resubscribingSubscriber = new ResubscribingSubscriber(observer, other);
                observer.onSubscribe(resubscribingSubscriber.arbiter);
                source.subscribe(resubscribingSubscriber);
                break;
            // Any other kind subscribes the other source to cancelGuard before the main source.
            default:
                final DeferredSubscriber deferredSubscriber = new DeferredSubscriber(observer);
                observer.onSubscribe(deferredSubscriber);
                other.subscribe(deferredSubscriber.cancelGuard);
                source.subscribe(deferredSubscriber);
                break;
        }
    }
}
