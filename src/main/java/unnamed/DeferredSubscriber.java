/*
 * Relays a Flowable's signals to a ValueObserver through the ComposeUtils emit helpers. It passes
 * itself, an AtomicInteger, and the shared errors holder to each helper, so onNext, onError and
 * onComplete all give those helpers the same state. onSubscribe and request both go through
 * SubscriptionHelper with the same subscription reference and requested counter. cancelGuard wraps
 * this object and is cancelled on completion, on error and on cancel; cancel also cancels the
 * upstream subscription.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class DeferredSubscriber extends AtomicInteger implements FlowableSubscriber, Subscription2 {
    public final SwitchingSubscriber2 cancelGuard;
    public final ValueObserver downstream;
    public final AtomicHolder errors;
    public final AtomicLong requested;
    public final AtomicReference subscription;

    public DeferredSubscriber(ValueObserver actual) {
        this.downstream = actual;
        this.requested = new AtomicLong();
        this.subscription = new AtomicReference();
        this.cancelGuard = new SwitchingSubscriber2(this, 1);
        this.errors = new AtomicHolder();
    }

    @Override
    public final void cancel() {
        SubscriptionHelper.cancel(this.subscription);
        SubscriptionHelper.cancel(this.cancelGuard);
    }

    @Override
    public final void onComplete() {
        // In both onComplete and onError, cancelGuard is cancelled before the terminal signal is
        // emitted.
        SubscriptionHelper.cancel(this.cancelGuard);
        ComposeUtils.emitComplete(this.downstream, this, this.errors);
    }

    @Override
    public final void onError(Throwable t) {
        SubscriptionHelper.cancel(this.cancelGuard);
        ComposeUtils.emitError(this.downstream, t, this, this.errors);
    }

    @Override
    public final void onNext(Object obj) {
        ComposeUtils.emitNext(this.downstream, obj, this, this.errors);
    }

    @Override
    public final void onSubscribe(Subscription2 subscription2) {
        SubscriptionHelper.deferredSetOnce(this.subscription, this.requested, subscription2);
    }

    @Override
    public final void request(long n) {
        SubscriptionHelper.deferredRequest(this.subscription, this.requested, n);
    }
}
