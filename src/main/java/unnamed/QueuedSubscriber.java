/*
 * Inner subscriber that buffers items for a parent drain loop, signalling that parent through
 * drain and innerError. It stores the upstream subscription as its own AtomicReference value and
 * queues items either in its own bounded queue or in a fused upstream queue. The parent reads from
 * queue2 and calls replenish once for each consumed item, so new requests go out in batches
 * instead of one at a time.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

/**
 * The referenced value is the upstream Subscription, set once in onSubscribe and read in
 * replenish.
 */
public final class QueuedSubscriber extends AtomicReference implements FlowableSubscriber {
    public long produced;
    public volatile ElementQueue queue2;
    public volatile boolean done;
    public int sourceMode;
    public final Callback3 queue;
    public final int limit;
    public final int prefetch;

    @Override
    public final void onNext(Object value) {
        // With fusion (sourceMode 1 or 2) the item already sits in the upstream queue, so only
        // mode 0 offers it. A full queue is reported as an overflow error instead of the item
        // being dropped.
        if (this.sourceMode == 0 && !this.queue2.offer(value)) {
            onError(new QueueOverflowException());
            return;
        }
        this.queue.drain();
    }

    @Override
    public final void onError(Throwable th) {
        this.queue.innerError(th);
    }

    public final void clearQueue() {
        ElementQueue queue2 = this.queue2;
        if (queue2 != null) {
            queue2.clear();
        }
    }

    public QueuedSubscriber(Callback3 callback, int prefetch) {
        this.queue = callback;
        // limit is three quarters of prefetch. For example, prefetch 16 gives 16 - 4 = 12, so a
        // new request is issued after 12 items are consumed.
        this.limit = prefetch - (prefetch >> 2);
        this.prefetch = prefetch;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // setOnce stores the subscription only if none is set yet; on a second subscription this
        // method does nothing more.
        if (SubscriptionSupport.setOnce(this, subscription)) {
            if (subscription instanceof FusedSubscription) {
                FusionQueue fusionQueue = (FusedSubscription) subscription;
                // Mode 1 means every item is already in the fused queue, so done is set and drain
                // runs at once, with no request. Mode 2 uses the upstream queue but still needs
                // the prefetch request. Any other result falls through to a private queue.
                int fusionMode = fusionQueue.requestFusion(3);
                if (fusionMode == 1) {
                    this.sourceMode = fusionMode;
                    this.queue2 = fusionQueue;
                    this.done = true;
                    this.queue.drain();
                    return;
                }
                if (fusionMode == 2) {
                    this.sourceMode = fusionMode;
                    this.queue2 = fusionQueue;
                    subscription.request((long) this.prefetch);
                    return;
                }
            }

            // Without fusion, a queue with room for prefetch items is created before the first
            // request, which asks for exactly that many items.
            this.queue2 = new ArrayElementQueue(this.prefetch);

            subscription.request((long) this.prefetch);
        }
    }

    @Override
    public final void onComplete() {
        this.done = true;
        this.queue.drain();
    }

    public final void replenish() {
        // In mode 1 nothing is ever requested from upstream, so counting is skipped.
        if (this.sourceMode != 1) {
            long next = this.produced + 1;
            if (next >= ((long) this.limit)) {
                this.produced = 0;
                ((Subscription) get()).request(next);
                return;
            }
            this.produced = next;
        }
    }
}
