/*
 * Emits consecutive longs from current up to end, one value per run call, and keeps the
 * outstanding demand in its own AtomicLong value. request adds demand, and run delivers the next
 * value, or fails when no demand is left. cancel disposes the shared component reference, and run
 * does nothing once that reference is disposed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class RangeSubscription extends AtomicLong implements Subscription2, Runnable {
    public final long end;
    /**
     * The next value to emit; only run advances it.
     */
    public long current;
    public final ValueObserver callback;
    public final AtomicReference component;

    public RangeSubscription(ValueObserver subscriber, long j, long j2) {
        this.component = new AtomicReference<>();
        this.callback = subscriber;
        this.current = j;
        this.end = j2;
    }

    @Override
    public final void cancel() {
        DisposalHelper.dispose(this.component);
    }

    @Override
    public final void request(long j) {
        if (RequestValidator.validate(j)) {
            RequestCounter.addRequested(this, j);
        }
    }

    /**
     * Each call emits at most one value. For current 3 and end 5 with 2 requested, the first two
     * runs emit 3 and 4, and the third finds no demand, signals an error and disposes. On reaching
     * end, run emits it, completes unless cancelled in the meantime, and disposes.
     */
    @Override
    public final void run() {
        AtomicReference atomicReference = this.component;
        if (atomicReference.get() != DisposalHelper.DISPOSED) {
            long j = get();
            ValueObserver subscriber = this.callback;
            if (j == 0) {
                subscriber.onError(new GenericRuntimeException(SqlTextJoiner.appendWithSuffix(this.current, " due to lack of requests", new StringBuilder("Can't deliver value "))));
                DisposalHelper.dispose(atomicReference);
                return;
            }
            long j2 = this.current;
            subscriber.onNext(Long.valueOf(j2));
            if (j2 == this.end) {
                if (atomicReference.get() != DisposalHelper.DISPOSED) {
                    subscriber.onComplete();
                }
                DisposalHelper.dispose(atomicReference);
            } else {
                this.current = j2 + 1;
                // A demand of Long.MAX_VALUE counts as unbounded and is never decremented.
                if (j != Long.MAX_VALUE) {
                    decrementAndGet();
                }
            }
        }
    }
}
