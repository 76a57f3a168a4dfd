/*
 * Receives items from one inner source for a switching parent, tagged with index. Signals are
 * acted on only while index equals the parent's activeIndex. Items then land in queue, which is
 * either the fused source's own queue or a bounded queue of prefetch size, and the parent's
 * drain() does the delivery.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerQueueSubscriber extends AtomicReference implements FlowableSubscriber {

    public final long index;
    public final SwitchingSubscriber parent;
    public final int prefetch;
    public volatile ItemQueue queue;
    public volatile boolean done;
    public int fusionMode;

    public InnerQueueSubscriber(SwitchingSubscriber parent, long index, int prefetch) {
        this.parent = parent;
        this.index = index;
        this.prefetch = prefetch;
    }

    @Override
    public final void onSubscribe(Subscription2 s) {
        // The body runs only when setOnce accepts s.
        if (SubscriptionHelper.setOnce((AtomicReference)this, s)) {
            int m;
            if (s instanceof FusableSubscription) {
                FusableQueue qs = (FusableSubscription) s;

                m = qs.requestFusion(7);

                // 1: synchronous fusion, 2: asynchronous fusion
                if (m == 1) {
                    fusionMode = m;
                    queue = qs;
                    // In synchronous fusion the source queue already holds every item, so the
                    // subscriber is complete at once and no request is made.
                    done = true;
                    parent.drain();
                    return;
                }
                if (m == 2) {
                    fusionMode = m;
                    queue = qs;
                    s.request(prefetch);
                    return;
                }
            }

            // Without fusion, up to prefetch items are buffered here after requesting that many.
            queue = new BoundedQueue(prefetch);

            s.request(prefetch);
        }
    }

    @Override
    public final void onNext(Object t) {
        if (this.index == parent.activeIndex) {
            // In fused modes the item already sits in the source queue, so onNext only prompts a
            // drain.
            if (fusionMode == 0) {
                if (!queue.offer(t)) {
                    onError(new GenericRuntimeException("Queue full?!"));
                    return;
                }
            }
            parent.drain();
        }
    }

    @Override
    public final void onError(Throwable t) {
        SwitchingSubscriber p = parent;
        if (this.index == p.activeIndex) {
            AtomicHolder e = p.errors;
            e.getClass();
            if (ExceptionHelper.addThrowable(e, t)) {
                // Unless errors are delayed, the parent's upstream is cancelled before draining.
                if (!p.delayErrors) {
                    p.upstream.cancel();
                }
                done = true;
                p.drain();
                return;
            }
        }
        // Errors from a stale inner subscriber, or errors that addThrowable refuses, go to the
        // global handler instead of the parent.
        ErrorHooks.onError(t);
    }

    @Override
    public final void onComplete() {
        if (index == parent.activeIndex) {
            done = true;
            parent.drain();
        }
    }
}
