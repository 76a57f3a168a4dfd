/*
 * For each subscriber it creates a new ConcatMapSubscriber with the configured prefetch and
 * subscribes it to the source. No state is shared between subscriptions.
 */
package unnamed;

public final class SourceFlowable extends AbstractFlowable {
    public final int prefetch;
    public final SubscriberSource source;

    public SourceFlowable(SubscriberSource source, int prefetch) {
        this.source = source;
        this.prefetch = prefetch;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        ConcatMapSubscriber concatMapSubscriber = new ConcatMapSubscriber(observer, this.prefetch);
        this.source.subscribe(concatMapSubscriber);
    }
}
