/*
 * Bridges a Flowable to a ValueObserver: items and terminal signals pass straight through, and the
 * observer receives this object as its handle. Its cancel, dispose and request calls all act on
 * the one stored upstream Subscription. The object is itself an AtomicReference, which
 * DisposableHelper clears on dispose, completion or error.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

import java.util.concurrent.atomic.AtomicReference;

public final class CancellableSubscriber extends AtomicReference implements FlowableSubscriber, Disposable, Subscription {
    public final ValueObserver downstream;

    /**
     * Set once by onSubscribe. Cancelling replaces it with SubscriptionHelper.CANCELLED, which is
     * the value isDisposed tests for.
     */
    public final AtomicReference subscription = new AtomicReference<>();

    public CancellableSubscriber(ValueObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void cancel() {
        dispose();
    }

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(subscription);
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return subscription.get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public final void onComplete() {
        DisposableHelper.dispose(this);
        downstream.onComplete();
    }

    @Override
    public final void onError(Throwable error) {
        DisposableHelper.dispose(this);
        downstream.onError(error);
    }

    @Override
    public final void onNext(Object item) {
        downstream.onNext(item);
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (SubscriptionHelper.setOnce(subscription, s)) {
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void request(long n) {
        // A count of zero or less fails validate and is not forwarded. onSubscribe must already
        // have stored the upstream before this runs.
        if (SubscriptionHelper.validate(n)) {
            ((Subscription) subscription.get()).request(n);
        }
    }
}
