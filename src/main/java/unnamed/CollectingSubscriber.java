/*
 * Folds every upstream item into an accumulator and emits only the final value, once, when
 * upstream completes. onSubscribe stores the upstream, hands this object downstream and requests
 * every item. onNext then updates the accumulator through operator: in mode 0 by mutating it, in
 * any other mode by replacing it with a reducer result. The done flag ends the fold at the first
 * terminal signal or operator failure. After that, items are ignored and extra errors go to
 * RxErrorHooks rather than downstream.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

public final class CollectingSubscriber extends ScalarResultSubscription implements FlowableSubscriber {
    /**
     * Upstream subscription, set by onSubscribe. cancel and cancelUpstream call it directly, so
     * onSubscribe must have run before either is used.
     */
    public Subscription2 subscription;
    /**
     * Set by the first onComplete or onError. After that, onNext ignores items, completion is
     * dropped and further errors go to RxErrorHooks.
     */
    public boolean done;
    /**
     * Running result. It is nulled on completion or error so the subscriber no longer holds it
     * after termination.
     */
    public Object accumulator;
    public final Object operator;
    /**
     * 0 makes operator an AccumulatorConsumer that mutates the accumulator in place. Any other
     * value makes it a Reducer whose result replaces the accumulator.
     */
    public final int mode;

    public CollectingSubscriber(ValueObserver subscriber, Object accumulator, Object operator, int mode) {
        super(subscriber);
        this.mode = mode;
        this.accumulator = accumulator;
        this.operator = operator;
    }

    @Override
    public final void cancel() {
        // Both branches behave the same: they call cancelUpstream and then cancel the upstream
        // subscription directly.
        switch (this.mode) {
            case 0:
                cancelUpstream();
                this.subscription.cancel();
                return;
            default:
                cancelUpstream();
                this.subscription.cancel();
                return;
        }
    }

    public final void cancelUpstream() {
        super.cancel();
        this.subscription.cancel();
    }

    @Override
    public final void onComplete() {
        switch (this.mode) {
            case 0:
                if (this.done) {
                    return;
                }
                this.done = true;
                Object accumulator = this.accumulator;
                this.accumulator = null;
                // The value captured before clearing the field is the one complete emits
                // downstream.
                complete(accumulator);
                return;
            default:
                if (this.done) {
                    return;
                }
                this.done = true;
                Object accumulator2 = this.accumulator;
                this.accumulator = null;
                complete(accumulator2);
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.mode) {
            case 0:
                if (this.done) {
                    // A terminal signal after done is not forwarded downstream; it is routed to
                    // the global error hook instead.
                    RxErrorHooks.onError(th);
                    return;
                } else {
                    this.done = true;
                    this.accumulator = null;
                    this.downstream.onError(th);
                    return;
                }
            default:
                if (this.done) {
                    RxErrorHooks.onError(th);
                    return;
                } else {
                    this.done = true;
                    this.accumulator = null;
                    this.downstream.onError(th);
                    return;
                }
        }
    }

    @Override
    public final void onNext(Object obj) {
        int i = this.mode;
        Object obj2 = this.operator;
        switch (i) {
            case 0:
                if (!this.done) {
                    // The consumer mutates the accumulator in place and its return value is
                    // unused, so the accumulator reference never changes in this mode.
                    try {
                        ((AccumulatorConsumer) obj2).accept(this.accumulator, obj);
                        return;
                    } catch (Throwable th) {
                        // Fatal errors are rethrown. Any other error first cancels upstream so no
                        // more items arrive, then terminates through onError, which sets done.
                        FatalErrors.throwIfFatal(th);
                        cancel();
                        onError(th);
                        return;
                    }
                }
                return;
            default:
                if (this.done) {
                    return;
                }
                try {
                    Object apply = ((Reducer) obj2).apply(this.accumulator, obj);
                    // A null from the reducer becomes an exception that takes the same catch path
                    // and ends the stream.
                    ObjectChecks.requireNonNull(apply, "The reducer returned a null value");
                    this.accumulator = apply;
                    return;
                } catch (Throwable th2) {
                    FatalErrors.throwIfFatal(th2);
                    cancel();
                    onError(th2);
                    return;
                }
        }
    }

    @Override
    public final void onSubscribe(Subscription2 subscription) {
        int i = this.mode;
        ValueObserver subscriber = this.downstream;
        switch (i) {
            case 0:
                // Proceeds only when SubscriptionHelper.validate accepts the new subscription
                // against the one already stored.
                if (SubscriptionHelper.validate(this.subscription, subscription)) {
                    this.subscription = subscription;
                    // Downstream receives this object before the upstream request. The request is
                    // unbounded because the fold needs every item no matter what downstream asks
                    // for.
                    subscriber.onSubscribe(this);
                    subscription.request(Long.MAX_VALUE);
                    return;
                }
                return;
            default:
                if (SubscriptionHelper.validate(this.subscription, subscription)) {
                    this.subscription = subscription;
                    subscriber.onSubscribe(this);
                    subscription.request(Long.MAX_VALUE);
                    return;
                }
                return;
        }
    }
}
