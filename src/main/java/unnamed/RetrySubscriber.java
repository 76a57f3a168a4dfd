/*
 * Resubscribes to a source after an error when a retry test, given the error count and the error,
 * says so; otherwise the error goes downstream. Items and completion pass straight through, and an
 * arbiter holds the subscription across resubscriptions. The inherited AtomicInteger is the
 * pending-work counter for drain, so only one thread resubscribes at a time and retries requested
 * meanwhile are not lost.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class RetrySubscriber extends AtomicInteger implements FlowableSubscriber {
    public final ValueObserver downstream;
    public final SubscriptionArbiter arbiter;
    public final SubscriberSource source;
    public final RetryCondition retryPredicate;
    /**
     * Count of errors seen so far, passed as the attempt number; it is separate from the local of
     * the same name in drain.
     */
    public int missed;
    /**
     * Items delivered on the current subscription, handed to the arbiter before the next
     * subscription starts.
     */
    public long produced;

    public RetrySubscriber(ValueObserver downstream, RetryCondition predicate, SubscriptionArbiter arbiter, SubscriberSource source) {
        this.downstream = downstream;
        this.arbiter = arbiter;
        this.source = source;
        this.retryPredicate = predicate;
    }

    @Override
    public final void onSubscribe(Subscription2 s) {
        this.arbiter.setSubscription(s);
    }

    @Override
    public final void onNext(Object value) {
        this.produced++;
        this.downstream.onNext(value);
    }

    @Override
    public final void onError(Throwable t) {
        ValueObserver downstream = this.downstream;
        boolean shouldRetry;
        try {
            RetryCondition predicate = this.retryPredicate;
            // The first error passes 1, the second 2, and so on.
            int attempt = ++this.missed;
            Objects.requireNonNull((ResourceAdapter) predicate);
            shouldRetry = ComposeUtils.testRetry(Integer.valueOf(attempt), t);
        } catch (Throwable predicateError) {
            // A fatal error from the test is rethrown; any other is combined with the original
            // error and sent downstream, ending the sequence without a retry.
            Exceptions.throwIfFatal(predicateError);
            downstream.onError(new CompositeError(t, predicateError));
            return;
        }
        if (!shouldRetry) {
            downstream.onError(t);
        } else {
            drain();
        }
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    // Resubscribes to the source, looping while further resubscriptions were requested meanwhile.
    public final void drain() {
        // Only the caller that raises the counter from zero runs the loop; others just leave their
        // increment. Example: if two more errors arrive while subscribe runs, the counter reaches
        // 3. Subtracting 1 leaves 2, so the loop runs again, and subtracting 2 then reaches zero,
        // so one extra resubscription covers both.
        if (getAndIncrement() == 0) {
            int missed = 1;
            while (true) {
                // A cancelled arbiter ends retrying.
                if (this.arbiter.cancelled) {
                    return;
                }
                long p = this.produced;
                if (p != 0) {
                    this.produced = 0L;
                    // The delivered count is handed over and zeroed before resubscribing, so one
                    // subscription's items are not counted against the next.
                    this.arbiter.produced(p);
                }
                this.source.subscribe(this);
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }
    }
}
