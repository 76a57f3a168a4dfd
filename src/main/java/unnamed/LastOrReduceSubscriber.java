/*
 * Drains a whole Flowable and reports a single result to a one-value callback. Kind 0 keeps the
 * newest item and, on completion, emits it, or the default when no item arrived, or a
 * NoSuchElementException when there is neither. onSubscribe requests Long.MAX_VALUE, so upstream
 * is never throttled. The stored subscription also serves as the disposed flag, because it is
 * replaced by CANCELLED on dispose and on termination.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

import java.util.NoSuchElementException;

// kind 0 emits the last item or the default item; kind 1 folds items into the
// accumulator with the reducer kept in pending.
public final class LastOrReduceSubscriber implements FlowableSubscriber, Disposable {

    public final int kind;
    public Object accumulator;

    public final ResultCallback3 downstream;
    public Object pending;
    public Subscription2 subscription;


    /**
     * A non-null accumulator is what marks the fold as still running. With a null seed, onNext
     * skips every item, onComplete emits nothing and onError goes to the global handler.
     */
    public LastOrReduceSubscriber(ResultCallback3 downstream, BinaryFunction reducer, Object seed) {
        this.kind = 1;
        this.downstream = downstream;
        this.accumulator = seed;
        this.pending = reducer;
    }

    /**
     * defaultItem may be null; an empty source then ends in NoSuchElementException.
     */
    public LastOrReduceSubscriber(ResultCallback3 downstream, Object defaultItem) {
        this.kind = 0;
        this.downstream = downstream;
        this.accumulator = defaultItem;

    }


    @Override
    public final void dispose() {

        // Both kinds do the same here: cancel upstream, then mark the subscription CANCELLED so
        // isDisposed reports true.
        switch (this.kind) {
            case 0:
                this.subscription.cancel();
                this.subscription = SubscriptionHelper.CANCELLED;
                break;
            default:
                this.subscription.cancel();
                this.subscription = SubscriptionHelper.CANCELLED;
                break;
        }
    }

    @Override
    public final boolean isDisposed() {

        switch (this.kind) {
            case 0:
                return subscription == SubscriptionHelper.CANCELLED;
            default:
                return subscription == SubscriptionHelper.CANCELLED;
        }
    }

    @Override
    public final void onComplete() {
        int i = this.kind;
        ResultCallback3 downstream = this.downstream;
        switch (i) {
            case 0:
                subscription = SubscriptionHelper.CANCELLED;
                Object pending = this.pending;

                // Traces: items a then b give pending b, which is emitted; no items with default d
                // emit d; no items and no default signal NoSuchElementException.
                if (pending != null) {
                    this.pending = null;
                    downstream.onSuccess(pending);
                    break;
                } else {
                    Object obj = this.accumulator;
                    if (obj != null) {
                        downstream.onSuccess(obj);
                        break;
                    } else {
                        downstream.onError(new NoSuchElementException());
                        break;
                    }
                }
            default:
                Object accumulator = this.accumulator;
                // The accumulator is cleared before the result is delivered, so any later terminal
                // or onNext call finds it null and does nothing.
                if (accumulator != null) {
                    this.accumulator = null;
                    subscription = SubscriptionHelper.CANCELLED;
                    downstream.onSuccess(accumulator);
                    break;
                }
        }
    }

    @Override
    public final void onError(Throwable t) {
        int i = this.kind;
        ResultCallback3 downstream = this.downstream;
        switch (i) {
            case 0:
                subscription = SubscriptionHelper.CANCELLED;
                pending = null;
                downstream.onError(t);
                break;
            default:
                Object accumulator = this.accumulator;
                // A null accumulator means the fold has already ended, so a late error goes to the
                // global error handler and not downstream.
                if (accumulator != null) {
                    this.accumulator = null;
                    subscription = SubscriptionHelper.CANCELLED;
                    downstream.onError(t);
                    break;
                } else {
                    ErrorPlugins.onError(t);
                    break;
                }
        }
    }

    @Override
    public final void onNext(Object t) {

        switch (this.kind) {
            case 0:
                // Only the latest item is kept, and each new one overwrites the last.
                this.pending = t;
                break;
            default:
                Object accumulator = this.accumulator;
                if (accumulator != null) {
                    try {
                        // Example: a summing reducer with seed 0 and items 1, 2, 3 moves the
                        // accumulator through 1, 3 and 6, and 6 is emitted on completion.
                        Object result = ((BinaryFunction) this.pending).apply(accumulator, t);
                        // A null result is rejected because null must keep meaning the fold has
                        // finished.
                        ComposeUtils.requireNonNull(result, "The reducer returned a null value");
                        this.accumulator = result;
                        break;
                    } catch (Throwable e) {
                        FatalErrors.throwIfFatal(e);
                        subscription.cancel();
                        onError(e);
                        break;
                    }
                }
        }
    }

    @Override
    public final void onSubscribe(Subscription2 subscription) {
        int i = this.kind;
        ResultCallback3 downstream = this.downstream;
        switch (i) {
            case 0:
                // The subscription is stored before downstream.onSubscribe, so a dispose call from
                // inside that callback can cancel it. The request is made last, and only when
                // validate accepts the new subscription against the one already stored.
                if (SubscriptionHelper.validate(this.subscription, subscription)) {
                    this.subscription = subscription;
                    downstream.onSubscribe(this);
                    subscription.request(Long.MAX_VALUE);
                    break;
                }
                break;
            default:
                if (SubscriptionHelper.validate(this.subscription, subscription)) {
                    this.subscription = subscription;
                    downstream.onSubscribe(this);
                    subscription.request(Long.MAX_VALUE);
                    break;
                }
        }
    }
}
