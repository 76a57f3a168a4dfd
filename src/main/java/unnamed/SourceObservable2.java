/*
 * On each subscription, wraps the downstream observer in a new FlatMapSubscriber carrying the
 * buffer size and delay-error flag, and subscribes that to the source.
 */
package unnamed;

public final class SourceObservable2 extends AbstractFlowable {
    public final SubscriberSource source;
    public final int bufferSize;
    public final boolean delayError;

    public SourceObservable2(SubscriberSource subscriberSource, int i, boolean z) {
        this.source = subscriberSource;
        this.bufferSize = i;
        this.delayError = z;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        this.source.subscribe(new FlatMapSubscriber(observer, this.bufferSize, this.delayError));
    }
}
