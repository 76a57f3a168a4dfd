/*
 * Emits the single value 0L to its downstream when run, but only if a valid request came first;
 * otherwise it signals an error. The atomic reference holds the cancellation state, and run does
 * nothing once cancel has disposed it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscription for single values.
 * Delivers one value then completes.
 */
public final class SingleValueSubscription extends AtomicReference implements Subscription2, Runnable {

    public final ValueObserver downstream;

    public volatile boolean hasRequested;

    public SingleValueSubscription(ValueObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public void request(long n) {
        if (SubscriptionUtils.validate(n)) {
            hasRequested = true;
        }
    }

    @Override
    public void cancel() {
        DisposableUtils.dispose(this);
    }

    @Override
    public void run() {
        if (get() != DisposableUtils.DISPOSED) {
            if (hasRequested) {
                downstream.onNext(0L);
                // The reference is set to the finished marker before onComplete, and likewise
                // before onError below, so the terminal signal sees the finished state.
                lazySet(Signals.INSTANCE);
                downstream.onComplete();
            } else {
                lazySet(Signals.INSTANCE);
                downstream.onError(new GenericRuntimeException(
                        "Can't deliver value due to lack of requests"));
            }
        }
    }
}
