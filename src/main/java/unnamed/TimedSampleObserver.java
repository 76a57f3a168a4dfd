/*
 * Relays each item only once it is at least period old, judged when a later upstream signal
 * triggers drain, so items still inside the window at completion are never emitted. onNext
 * enqueues the scheduler time followed by the value. drain, guarded by the AtomicInteger work
 * counter so only one thread emits, pops the pairs that are due. After a terminal signal, emitLast
 * false sends an error at once and drops the queue, while emitLast true first emits due items and
 * then the error or completion.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TimedSampleObserver extends AtomicInteger implements Observer2, Disposable {
    public volatile boolean disposed;
    public volatile boolean done;
    public final boolean emitLast;
    /**
     * Written before done is set, so a drain that reads the volatile done also sees the error.
     */
    public Throwable error;
    public final Observer2 downstream;
    public final long period;
    /**
     * Each onNext adds two entries: the arrival time, then the value.
     */
    public final SpscQueue samplerQueue;
    public final TimeUnit unit;
    public Disposable upstream;
    public final Scheduler scheduler;

    public TimedSampleObserver(Observer2 downstream, long period, TimeUnit unit, Scheduler scheduler, int bufferSize, boolean emitLast) {
        this.downstream = downstream;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
        this.samplerQueue = new SpscQueue(bufferSize);
        this.emitLast = emitLast;
    }

    public final void drain() {
        if (getAndIncrement() == 0) {
            Observer2 observer = this.downstream;
            SpscQueue queue = this.samplerQueue;
            boolean emitLast = this.emitLast;
            TimeUnit timeUnit = this.unit;
            Scheduler scheduler = this.scheduler;
            long period = this.period;
            // Number of signals this pass has accounted for; starts at 1 for the increment that
            // won getAndIncrement.
            int missed = 1;
            while (!this.disposed) {
                boolean isDone = this.done;
                Long timestamp = (Long) queue.peek();
                boolean empty = timestamp == null;
                long now = scheduler.now(timeUnit);
                // an entry is released only once it is older than the time window
                if (!empty && timestamp.longValue() > now - period) {
                    empty = true;
                }
                if (isDone) {
                    if (!emitLast) {
                        Throwable th = this.error;
                        if (th != null) {
                            // Without emitLast the error cuts ahead of every queued item, and
                            // those items are dropped.
                            this.samplerQueue.clear();
                            observer.onError(th);
                            return;
                        } else if (empty) {
                            observer.onComplete();
                            return;
                        }
                    } else if (empty) {
                        Throwable th2 = this.error;
                        if (th2 != null) {
                            observer.onError(th2);
                            return;
                        } else {
                            observer.onComplete();
                            return;
                        }
                    }
                }
                if (empty) {
                    // A nonzero result means more signals arrived during the pass, so the loop
                    // runs again.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {
                    // entries are stored as a timestamp followed by the value
                    queue.poll();
                    observer.onNext(queue.poll());
                }
            }
            // Reached only after dispose; clearing releases the queued items.
            this.samplerQueue.clear();
        }
    }

    @Override
    public void dispose() {
        if (this.disposed) {
            return;
        }
        this.disposed = true;
        this.upstream.dispose();
        // If a drain is running, it sees disposed and clears the queue itself.
        if (getAndIncrement() == 0) {
            this.samplerQueue.clear();
        }
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public void onComplete() {
        this.done = true;
        drain();
    }

    @Override
    public void onError(Throwable th) {
        this.error = th;
        this.done = true;
        drain();
    }

    @Override
    public void onNext(Object value) {
        // The time is taken on arrival, so each item's wait counts from its own onNext.
        this.samplerQueue.offer(Long.valueOf(this.scheduler.now(this.unit)), value);
        drain();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Rejects a second upstream, so the downstream is told only once.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }
}
