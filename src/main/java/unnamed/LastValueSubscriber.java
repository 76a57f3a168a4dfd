/*
 * Requests everything from upstream and keeps only the most recent item. On completion it hands
 * that item downstream, or simply completes when no item arrived.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

public final class LastValueSubscriber extends SingleValueSubscription implements FlowableSubscriber {
    public Subscription2 upstream;

    public LastValueSubscriber(ValueObserver e) {
        super(e);
    }

    @Override
    public final void cancel() {
        super.cancel();
        // upstream is assigned in onSubscribe, so cancel has to come after it.
        this.upstream.cancel();
    }

    @Override
    public final void onComplete() {
        Object obj = this.value;
        if (obj != null) {
            complete(obj);
        } else {
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable th) {
        // Dropping the held value means an error delivers no item.
        this.value = null;
        this.downstream.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        this.value = obj;
    }

    @Override
    public final void onSubscribe(Subscription2 subscription) {
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            // Long.MAX_VALUE asks for an unbounded stream, since only the final item is kept
            // anyway.
            subscription.request(Long.MAX_VALUE);
        }
    }
}
