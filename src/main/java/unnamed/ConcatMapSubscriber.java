/*
 * Takes Publisher items from an upstream and subscribes to them one at a time, sending their
 * results to the observer through the downstream Subscription built over this object. Items wait
 * in a queue: the upstream's own fused queue, or a bounded or SPSC queue chosen by prefetch. The
 * drain loop a() uses this AtomicInteger as a work counter, and the active flag, set when an inner
 * publisher is subscribed, stops new items being taken. The terminated flag lets only the first of
 * completion or error reach the observer.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConcatMapSubscriber extends AtomicInteger implements FlowableSubscriber, Disposable {
    public volatile boolean active;
    public int consumed;
    public volatile boolean done;
    public int fusionMode;
    public final Observer inner;
    public final int limit;
    public PollableQueue queue;
    public final AtomicBoolean terminated;
    public final Subscription downstream;
    public final int prefetch;
    public Subscription2 upstream;
    public ConcatMapSubscriber(Observer observer, int i2) {
        this.inner = observer;
        this.prefetch = i2;
        this.terminated = new AtomicBoolean();
        this.downstream = new Subscription(this, 0);
        // Replenish threshold is three quarters of prefetch: for prefetch 16, 16 - (16 >> 2) = 12.
        this.limit = i2 - (i2 >> 2);
    }
    public final void a() {
        // Only the caller that moves the counter from 0 runs the loop; others just raise it, so
        // the running loop goes round again before decrementAndGet reaches 0.
        if (this.getAndIncrement() != 0) {
            return;
        }
        do {
            if (this.isDisposed()) {
                return;
            }
            if (!this.active) {
                // done is read before polling, so an empty queue together with done means nothing
                // more can arrive.
                boolean z = this.done;
                int n;
                Object object;
                try {
                    object = this.queue.poll();
                }
                catch (final Throwable t) {
                    Exceptions.throwIfFatal(t);
                    this.b(t);
                    return;
                }
                if (object == null) {
                    n = 1;
                } else {
                    n = 0;
                }
                // Upstream finished and queue drained: complete the observer, guarded by
                // terminated; an empty queue without done just falls to the counter check.
                if (z && n != 0) {
                    if (this.terminated.compareAndSet(false, true)) {
                        this.inner.onComplete();
                    }
                    return;
                }
                if (n != 0) {
                    continue;
                }
                this.active = true;
                ((Publisher)object).subscribe(this.downstream);
                // Mode 1 never requests upstream; otherwise each started item counts toward limit,
                // and with limit 12 the twelfth start triggers request(12) and resets the count.
                if (this.fusionMode != 1) {
                    n = this.consumed + 1;
                    if (n == this.limit) {
                        this.consumed = 0;
                        this.upstream.request(n);
                        continue;
                    }
                    this.consumed = n;
                }
            }
        } while (this.decrementAndGet() != 0);
    }
    /**
     * Errors from inside the drain loop cancel upstream and reach the observer once; later ones go
     * to the global handler.
     */
    public final void b(Throwable t) {
        if (this.terminated.compareAndSet(false, true)) {
            this.upstream.cancel();
            this.inner.onError(t);
        } else {
            GlobalErrorHandler.handle(t);
        }
    }
    public final void dispose() {
        this.upstream.cancel();
        DisposableHelper.dispose(this.downstream);
    }
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable)this.downstream.get());
    }
    public final void onComplete() {
        this.done = true;
        this.a();
    }
    public final void onError(Throwable t) {
        if (this.terminated.compareAndSet(false, true)) {
            DisposableHelper.dispose(this.downstream);
            this.inner.onError(t);
        } else {
            GlobalErrorHandler.handle(t);
        }
    }
    public final void onNext(Object o) {
        final Publisher publisher = (Publisher)o;
        // When fused, the item is already in the upstream's queue, so only a drain is needed; a
        // rejected offer ends the flow with an error.
        if (this.fusionMode != 0 || this.queue.offer(publisher)) {
            this.a();
        } else {
            this.onError(new GenericRuntimeException());
        }
    }
    public final void onSubscribe(Subscription2 upstream) {
        if (!SubscriptionHelper.validate(this.upstream, upstream)) {
            return;
        }
        this.upstream = upstream;
        long n;
        // A prefetch of Integer.MAX_VALUE means unbounded, so Long.MAX_VALUE is requested.
        if (this.prefetch == Integer.MAX_VALUE) {
            n = Long.MAX_VALUE;
        } else {
            n = this.prefetch;
        }
        if (upstream instanceof FuseableSubscription) {
            FusionQueue fusionQueue = (FuseableSubscription)upstream;
            // Fusion is requested with mode 3. A reply of 1 means the queue already holds every
            // item, so the flow is marked done and drained at once with no request. A reply of 2
            // means onNext only signals a drain while items come through the queue, so prefetch is
            // still requested.
            int requestFusion = fusionQueue.requestFusion(3);
            if (requestFusion == 1) {
                this.fusionMode = requestFusion;
                this.queue = fusionQueue;
                this.done = true;
                this.inner.onSubscribe((Disposable)this);
                this.a();
                return;
            }
            if (requestFusion == 2) {
                this.fusionMode = requestFusion;
                this.queue = fusionQueue;
                this.inner.onSubscribe((Disposable)this);
                upstream.request(n);
                return;
            }
        }
        if (this.prefetch == Integer.MAX_VALUE) {
            this.queue = new SpscQueue(ObservableSource.bufferSize());
        } else {
            this.queue = new BoundedQueue(this.prefetch);
        }
        this.inner.onSubscribe((Disposable)this);
        upstream.request(n);
    }
}
