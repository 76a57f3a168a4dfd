/*
 * Repeats an upstream: each completion resubscribes the source through drain until the remaining
 * count runs out, and the arbiter carries the downstream's requests from one subscription to the
 * next.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The inherited AtomicInteger counts pending resubscriptions, so drain never recurses into itself.
 */
public final class RepeatSubscriber extends AtomicInteger implements FlowableSubscriber<Object> {
    public final Subscriber downstream;
    public final SubscriptionArbiter arbiter;
    public final SubscriberSource source;
    public long remaining;
    public long produced;

    public RepeatSubscriber(Subscriber downstream, long remaining, SubscriptionArbiter arbiter, SubscriberSource source) {
        this.downstream = downstream;
        this.arbiter = arbiter;
        this.source = source;
        this.remaining = remaining;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        this.arbiter.setSubscription(subscription);
    }

    @Override
    public final void onNext(Object value) {
        this.produced++;
        this.downstream.onNext(value);
    }

    @Override
    public final void onError(Throwable error) {
        this.downstream.onError(error);
    }

    /**
     * Long.MAX_VALUE is never decremented, so it repeats forever. Example: remaining 2
     * resubscribes twice, and the third completion reaches the downstream.
     */
    @Override
    public final void onComplete() {
        long count = this.remaining;
        if (count != Long.MAX_VALUE) {
            this.remaining = count - 1;
        }
        if (count != 0) {
            drain();
        } else {
            this.downstream.onComplete();
        }
    }

    public final void drain() {
        if (getAndIncrement() == 0) {
            int i = 1;
            do {
                if (this.arbiter.cancelled) {
                    return;
                }
                long producedCount = this.produced;
                // Items already delivered are deducted from the arbiter's outstanding request
                // before the next subscription.
                if (producedCount != 0) {
                    this.produced = 0;
                    this.arbiter.produced(producedCount);
                }
                this.source.subscribe(this);
                // A completion during subscribe only raises the counter, and this loop
                // resubscribes again instead of nesting.
                i = addAndGet(-i);
            } while (i != 0);
        }
    }
}
