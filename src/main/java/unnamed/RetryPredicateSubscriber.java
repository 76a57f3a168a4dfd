/*
 * Retries a Flowable a limited number of times. Values and completion go straight to the
 * downstream ValueObserver. Each error either ends the stream, or, when retries remain and the
 * predicate accepts the error, this same subscriber resubscribes to the source. Each new upstream
 * subscription is handed to the SubscriptionArbiter, which is also told how many items were
 * emitted before the retry. The inherited AtomicInteger serves as a work-in-progress counter for
 * resubscribe.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

import java.util.concurrent.atomic.AtomicInteger;

public final class RetryPredicateSubscriber
extends AtomicInteger
implements FlowableSubscriber {
    public final SubscriptionArbiter arbiter;
    /**
     * Counts items delivered since the last resubscribe; it is reported to the arbiter and reset
     * before each new subscription.
     */
    public long emitted;
    public final ValueObserver downstream;
    public final SubscriberSource source;
    public final RetryCondition predicate;
    /**
     * Long.MAX_VALUE means unlimited retries, because that value is never decremented.
     */
    public long retriesLeft;

    public RetryPredicateSubscriber(ValueObserver subscriber, long retries, RetryCondition predicate, SubscriptionArbiter subscriptionArbiter, SubscriberSource subscriberSource) {
        this.downstream = subscriber;
        this.arbiter = subscriptionArbiter;
        this.source = subscriberSource;
        this.predicate = predicate;
        this.retriesLeft = retries;
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable error) {
        // The test uses the value read before the decrement. With retriesLeft at 1, the first
        // error sets it to 0 and may retry; the next error sees 0 and goes downstream.
        long remaining = this.retriesLeft;
        if (remaining != Long.MAX_VALUE) {
            this.retriesLeft = remaining - 1L;
        }
        if (remaining == 0L) {
            this.downstream.onError(error);
            return;
        }
        boolean retry;
        try {
            retry = this.predicate.test(error);
        }
        catch (Throwable throwable) {
            Exceptions.throwIfFatal(throwable);
            this.downstream.onError(new CompositeException(error, throwable));
            return;
        }
        if (retry) {
            this.resubscribe();
            return;
        }
        this.downstream.onError(error);
    }

    @Override
    public final void onNext(Object value) {
        ++this.emitted;
        this.downstream.onNext(value);
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        this.arbiter.setSubscription(subscription);
    }

    // Resubscribes to the source, looping while further retries were requested meanwhile.
    public final void resubscribe() {
        // Only the caller that moves the counter from 0 runs the loop; concurrent callers just
        // increment it.
        if (this.getAndIncrement() == 0) {
            int missed = 1;
            do {
                if (this.arbiter.cancelled) break;
                long produced = this.emitted;
                if (produced != 0L) {
                    this.emitted = 0L;
                    this.arbiter.produced(produced);
                }
                this.source.subscribe(this);
                // The loop subtracts the passes it has handled. If two more calls arrive during
                // subscribe, the counter reaches 3, this line yields 2 and the loop runs again.
                missed = this.addAndGet(-missed);
            } while (missed != 0);
        }
    }
}
