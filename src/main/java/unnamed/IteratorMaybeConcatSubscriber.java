/*
 * Concatenates Maybe-style sources drawn lazily from an iterator, subscribing to one at a time and
 * passing each success value downstream in order, within the requested amount. The AtomicInteger
 * superclass counts pending drain calls so that only one thread runs the loop. current carries the
 * active source's outcome between the callbacks and drain. Downstream completes after the iterator
 * is exhausted.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class IteratorMaybeConcatSubscriber extends AtomicInteger implements DownstreamObserver, Subscription2 {
    public final ValueObserver downstream;
    public long emitted;
    public final Iterator sources;
    public final AtomicLong requested = new AtomicLong();
    /**
     * Holds the active inner source's disposable: onSubscribe replaces it and cancel disposes it.
     */
    public final DisposableContainer disposables = new DisposableContainer(2);
    /**
     * It starts as COMPLETE, so the first drain pulls the first source. Null means waiting on the
     * active source, COMPLETE means it finished empty, and any other value is an undelivered
     * success.
     */
    public final AtomicReference current = new AtomicReference<>(CompletionSignal.COMPLETE);

    public IteratorMaybeConcatSubscriber(ValueObserver downstream, Iterator sources) {
        this.downstream = downstream;
        this.sources = sources;
    }

    public final void drain() {
        Iterator it = this.sources;
        // Only the caller that raises the counter from 0 runs the loop. Concurrent or re-entrant
        // calls just increment it, which makes the loop run again before it exits, so no signal is
        // missed.
        if (getAndIncrement() == 0) {
            do {
                if (this.disposables.isDisposed()) {
                    this.current.lazySet(null);
                    return;
                }
                Object value = this.current.get();
                if (value != null) {
                    if (value != CompletionSignal.COMPLETE) {
                        long j = this.emitted;
                        // With no unmet demand, the value stays in current and no next source is
                        // subscribed. A later request calls drain again to deliver it.
                        if (j == this.requested.get()) {
                            continue;
                        }
                        this.emitted = j + 1;
                        this.current.lazySet(null);
                        this.downstream.onNext(value);
                    } else {
                        // An empty completion emits nothing and just moves on to the next source.
                        this.current.lazySet(null);
                    }
                    if (!this.disposables.isDisposed()) {
                        boolean hasNext;
                        try {
                            hasNext = it.hasNext();
                        } catch (Throwable th) {
                            // An iterator failure goes to downstream.onError and stops draining.
                            FatalErrors.throwIfFatal(th);
                            this.downstream.onError(th);
                            return;
                        }
                        if (hasNext) {
                            Subscribable source;
                            try {
                                Object next = it.next();
                                ComposeUtils.requireNonNull(next, "The source Iterator returned a null MaybeSource");
                                source = (Subscribable) next;
                            } catch (Throwable th2) {
                                FatalErrors.throwIfFatal(th2);
                                this.downstream.onError(th2);
                                return;
                            }
                            // A source that signals during subscribe only bumps the counter, and
                            // this loop handles its result on the next pass.
                            source.subscribe(this);
                        } else {
                            this.downstream.onComplete();
                        }
                    }
                }
            } while (decrementAndGet() != 0);
        }
    }

    @Override
    public final void cancel() {
        this.disposables.getClass();
        DisposableUtil.dispose(this.disposables);
    }

    @Override
    public final void request(long j) {
        // Amounts rejected by validate are ignored. Valid ones are added to requested before drain
        // retries delivery.
        if (SubscriptionUtil.validate(j)) {
            BackpressureUtil.add(this.requested, j);
            drain();
        }
    }

    @Override
    public final void onError(Throwable th) {
        // An error from any source is forwarded directly to downstream.
        this.downstream.onError(th);
    }

    @Override
    public final void onSubscribe(DisposableResource disposable) {
        DisposableContainer container = this.disposables;
        container.getClass();
        DisposableUtil.replace(container, disposable);
    }

    @Override
    public final void onComplete() {
        this.current.lazySet(CompletionSignal.COMPLETE);
        drain();
    }

    @Override
    public final void onSuccess(Object obj) {
        this.current.lazySet(obj);
        drain();
    }
}
