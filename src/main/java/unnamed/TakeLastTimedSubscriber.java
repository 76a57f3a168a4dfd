/*
 * Buffers every upstream item with the time it arrived. When the upstream terminates, it replays
 * only the items still inside the time window, capped at maxCount, to the downstream subscriber as
 * requested. onNext and the terminal callbacks feed the queue and trim it through trimBuffer.
 * drain, guarded by the inherited AtomicInteger as a work counter, emits only after done is set,
 * and checkTerminated decides when to deliver the terminal signal. The queue stores each entry as
 * two slots, a timestamp followed by the item, so every removal polls twice.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class TakeLastTimedSubscriber extends AtomicInteger implements FlowableSubscriber, Subscription {

    public final Scheduler scheduler;
    public final long timeWindow;
    public final long maxCount;
    public final boolean delayError;
    public final Subscriber downstream;
    public final TimeUnit timeUnit;
    public final SpscQueue queue;

    /**
     * Downstream demand, accumulated by request and reduced by drain after it emits.
     */
    public final AtomicLong requested = new AtomicLong();
    public Subscription upstream;

    public volatile boolean done;
    public volatile boolean cancelled;

    public Throwable error;

    public TakeLastTimedSubscriber(Subscriber downstream, long maxCount, long timeWindow, TimeUnit timeUnit,
                                   Scheduler scheduler, int initialCapacity, boolean delayError) {
        this.downstream = downstream;
        this.maxCount = maxCount;
        this.timeWindow = timeWindow;
        this.timeUnit = timeUnit;
        this.scheduler = scheduler;
        this.queue = new SpscQueue(initialCapacity);
        this.delayError = delayError;
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            this.downstream.onSubscribe(this);
            // Requests everything from upstream, because only the last items are kept and
            // downstream demand applies to the replay alone.
            s.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void onNext(Object element) {
        long time = scheduler.now(timeUnit);
        SpscQueue queue = this.queue;

        // Timestamp and element go in as one pair, and older or surplus pairs are dropped right
        // away, so the buffer stays bounded between terminations.
        queue.offer(time, element);
        trimBuffer(time, queue);
    }

    @Override
    public final void onError(Throwable throwable) {

        // With delayError, stale items are trimmed and the rest are still replayed before the
        // error. Without it, checkTerminated delivers the error first and clears the buffer.
        if (this.delayError) {
            trimBuffer(this.scheduler.now(this.timeUnit), this.queue);
        }
        this.error = throwable;
        this.done = true;
        drain();
    }

    @Override
    public final void onComplete() {

        trimBuffer(this.scheduler.now(this.timeUnit), this.queue);
        this.done = true;
        drain();
    }

    @Override
    public final void request(long n) {

        if (SubscriptionHelper.validate(n)) {
            ThrowableHelper.addRequested(requested, n);
            drain();
        }
    }

    @Override
    public final void cancel() {

        if (!this.cancelled) {
            this.cancelled = true;
            this.upstream.cancel();
            // Clears the queue only when no drain is running; a running drain sees cancelled and
            // clears it itself.
            if (getAndIncrement() == 0) {
                queue.clear();
            }
        }
    }

    public final void drain() {
        // Only the caller that raises the counter from 0 drains. Others just increment it, and
        // missed makes the loop run again for their signals.
        if (getAndIncrement() == 0) {
            final Subscriber downstream = this.downstream;
            final SpscQueue queue = this.queue;
            final boolean delayError = this.delayError;

            int missed = 1;

            while (true) {

                // Nothing is emitted before termination, so downstream only ever receives the
                // retained tail.
                if (this.done) {

                    boolean empty = queue.isEmpty();
                    if (checkTerminated(downstream, empty, delayError)) {
                        return;
                    }

                    final AtomicLong requested = this.requested;
                    long r = requested.get();
                    long e = 0L;

                    while (true) {

                        empty = queue.peek() == null;
                        if (checkTerminated(downstream, empty, delayError)) {
                            return;
                        }

                        // Stops when the emitted count meets demand and subtracts what was sent.
                        // With demand 3 and 5 buffered items, 3 are emitted and the rest wait for
                        // another request.
                        if (r == e) {
                            if (e != 0L) {
                                ThrowableHelper.produced(requested, e);
                            }
                            break;
                        }

                        // The first poll drops the timestamp, and the second returns the element.
                        queue.poll();
                        Object o = queue.poll();

                        downstream.onNext(o);

                        e++;
                    }
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }
    }

    public final void trimBuffer(long time, SpscQueue queue) {

        final long timeSpan = this.maxCount;
        final long timeStrictly = this.timeWindow;

        // Long.MAX_VALUE as maxCount means no count cap, so only age trims the buffer.
        boolean hasMax = timeSpan == Long.MAX_VALUE;
        while (!queue.isEmpty()) {

            long now = (long) queue.peek();
            // Pairs older than time minus timeWindow are always removed. With window 5 at time
            // 100, a timestamp of 94 goes and 95 stays. A pair inside the window is removed only
            // while the buffer holds more than maxCount pairs.
            if (now >= time - timeStrictly) {
                if (!hasMax) {
                    AtomicLong entiresFromPrevOutput = queue.consumerIndex;
                    long numDiffBetweenTail = entiresFromPrevOutput.get();

                    while (true) {

                        // Rereads both indexes until the consumer index is stable, then halves the
                        // difference to get the pair count. Eight slots make 4 pairs, which are
                        // kept when maxCount is at least 4.
                        long head = queue.producerIndex.get();
                        long tail = entiresFromPrevOutput.get();
                        if (numDiffBetweenTail == tail) {

                            int diff = (int) (head - tail) >> 1;
                            if (diff <= timeSpan) {
                                return;
                            }
                            break;
                        } else {
                            numDiffBetweenTail = tail;
                        }
                    }
                } else {
                    break;
                }
            }
            queue.poll();
            queue.poll();
        }
    }

    public final boolean checkTerminated(Subscriber subscriber, boolean empty, boolean delayError) {
        if (this.cancelled) {
            this.queue.clear();
            return true;
        }

        // With delayError, the terminal signal waits until the buffer is empty. Otherwise an error
        // ends at once and discards the buffer, while completion still waits for the buffer to
        // empty.
        if (delayError) {
            if (empty) {
                Throwable e = this.error;
                if (e != null) {
                    subscriber.onError(e);
                } else {
                    subscriber.onComplete();
                }
                return true;
            }
        } else {
            Throwable e = this.error;
            if (e != null) {
                this.queue.clear();
                subscriber.onError(e);
                return true;
            } else if (empty) {
                subscriber.onComplete();
                return true;
            }
        }
        return false;
    }
}
