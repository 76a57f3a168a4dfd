/*
 * Wraps an upstream source and, on subscription, places an observer chosen by kind between it and
 * the downstream. Kind 0 maps each value, kinds 1 and 2 use an indexed mapper in modes 0 and 1,
 * and kind 3 uses a mapper that has its own subscription. Any other kind treats argument as a
 * second publisher and forwards errors either delayed or at once, depending on delayError.
 */
package unnamed;

public final class SourceObservable extends UpstreamOperator {
    public final int kind;
    /**
     * A Mapper for kinds 0 to 3 and a Publisher2 for any other kind; the cast in subscribeActual
     * relies on this.
     */
    public final Object argument;
    public final boolean delayError;

    public SourceObservable(SourceStream upstream, Object argument, boolean delayError, int kind) {
        super(upstream);
        this.kind = kind;
        this.argument = argument;
        this.delayError = delayError;
    }

    @Override
    public final void subscribeActual(Observer2 observer) {
        int kind = this.kind;
        boolean delayError = this.delayError;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                this.source.subscribe(new MappingObserver(observer, (Mapper) argument, delayError));
                return;
            case 1:
                this.source.subscribe(new IndexedMappingObserver(0, (Mapper) argument, observer, delayError));
                return;
            case 2:
                this.source.subscribe(new IndexedMappingObserver(1, (Mapper) argument, observer, delayError));
                return;
            case 3:
                SubscribingMapObserver source = new SubscribingMapObserver(observer, (Mapper) argument, delayError);
                // The downstream gets its subscription before the upstream is subscribed, so it
                // holds a handle before any event can arrive.
                observer.onSubscribe(source.subscription);
                this.source.subscribe(source);
                return;
            default:
                Publisher2 source2 = (Publisher2) argument;
                Downstream downstream = new Downstream(observer);
                Publisher2 source3 = this.source;
                // delayError picks which forwarder type wraps the downstream; both take the second
                // publisher.
                if (delayError) {
                    source3.subscribe(new DelayedErrorForwarder(downstream, source2));
                    return;
                } else {
                    source3.subscribe(new ImmediateErrorForwarder(downstream, source2));
                    return;
                }
        }
    }
}
