/*
 * Subscribes upstream with an unbounded request and stores its items in this deque, keeping at
 * most capacity of the newest. Once upstream completes, drain hands buffered items to downstream
 * as it requests them and then signals completion. The wip counter ensures that only one thread
 * runs the drain loop at a time.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class BackpressureBufferSubscriber extends ArrayDeque<Object> implements FlowableSubscriber, Subscription2 {
    public final int capacity;
    public volatile boolean cancelled;
    public final ValueObserver downstream;
    public volatile boolean done;
    public final AtomicLong requested = new AtomicLong();
    public Subscription2 upstream;
    public final AtomicInteger wip = new AtomicInteger();

    @Override
    public final void cancel() {
        this.cancelled = true;
        this.upstream.cancel();
    }

    @Override
    public final void onComplete() {
        this.done = true;
        drain();
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        // Keeps only the most recent items: the oldest is dropped once capacity is reached.
        if (this.capacity == size()) {
            // Example: with capacity 2, items A, B, C leave B and C buffered, since C evicts A.
            poll();
        }
        offer(obj);
    }

    @Override
    public final void onSubscribe(Subscription2 subscription2) {
        if (SubscriptionValidator.validate(this.upstream, subscription2)) {
            this.upstream = subscription2;
            this.downstream.onSubscribe(this);
            // Requesting everything is acceptable because the buffer bounds itself by dropping old
            // items.
            subscription2.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void request(long j) {
        if (SubscriptionValidator.validate(j)) {
            BackpressureUtils.addRequested(this.requested, j);
            drain();
        }
    }

    public BackpressureBufferSubscriber(ValueObserver valueObserver, int i) {
        this.downstream = valueObserver;
        this.capacity = i;
    }

    public final void drain() {
        // Only the call that moves wip from zero runs the loop; concurrent calls just bump the
        // counter, which forces another pass before the loop exits.
        if (this.wip.getAndIncrement() == 0) {
            ValueObserver valueObserver = this.downstream;
            AtomicLong atomicLong = this.requested;
            long j = atomicLong.get();
            while (!this.cancelled) {
                // Buffered items are emitted only after upstream has completed.
                if (this.done) {
                    long j2 = 0;
                    while (j2 != j) {
                        if (this.cancelled) {
                            return;
                        }
                        Object poll = poll();
                        if (poll == null) {
                            valueObserver.onComplete();
                            return;
                        } else {
                            valueObserver.onNext(poll);
                            j2++;
                        }
                    }
                    // The emitted count is subtracted from the outstanding request, while an
                    // unbounded Long.MAX_VALUE request is left as is. Example: with 5 requested
                    // and 5 emitted, requested drops to 0 and nothing more is sent until request
                    // adds more.
                    if (j2 != 0 && j != Long.MAX_VALUE) {
                        j = atomicLong.addAndGet(-j2);
                    }
                }
                if (this.wip.decrementAndGet() == 0) {
                    return;
                }
            }
        }
    }
}
