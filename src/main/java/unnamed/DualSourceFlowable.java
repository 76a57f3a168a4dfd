/*
 * Reactive source that joins two upstream sources through one coordinator. The coordinator gives
 * each source its own queued observer and applies the combiner with the given buffer size.
 * getProvider builds a separate operator from the same four values rather than returning this
 * instance.
 */
package unnamed;

public final class DualSourceFlowable extends Observable2 implements ProviderHolder {
    public final SubscriberSource firstSource;
    public final SubscriberSource secondSource;
    public final CombinerFunction combiner;
    public final int bufferSize;

    public DualSourceFlowable(
        SubscriberSource firstSource,
        SubscriberSource secondSource,
        CombinerFunction combiner,
        int bufferSize
    ) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.combiner = combiner;
        this.bufferSize = bufferSize;
    }

    @Override
    public final ObservableSource getProvider() {
        return new SwitchingSubscribeOp(
            this.firstSource,
            this.secondSource,
            this.combiner,
            this.bufferSize
        );
    }

    @Override
    public final void subscribeActual(ResultCallback3 observer) {
        SequenceEqualCoordinator coordinator = new SequenceEqualCoordinator(observer, this.bufferSize, this.combiner);
        // onSubscribe runs before either source is subscribed, so the downstream already holds the
        // coordinator when the first upstream event arrives. The first source is then subscribed
        // before the second.
        observer.onSubscribe(coordinator);
        QueuedSubscriber first = coordinator.firstObserver;
        this.firstSource.subscribe(first);
        QueuedSubscriber second = coordinator.secondObserver;
        this.secondSource.subscribe(second);
    }
}
