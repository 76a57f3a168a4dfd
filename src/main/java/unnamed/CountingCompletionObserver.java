/*
 * A timed sampling observer that emits one last sample and then completes downstream once child
 * completion and any running timer tick have both finished.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class CountingCompletionObserver extends TimedSampleObserver {
    /**
     * Starts at 1; run raises it to 2 while it emits, and whichever of run and onChildComplete
     * brings it to 0 completes downstream. After completion it is 0, so a later run only reaches 1
     * and emits nothing.
     */
    public final AtomicInteger pendingCount = new AtomicInteger(1);

    public CountingCompletionObserver(DownstreamObserver downstream, long period, TimeUnit unit, TaskScheduler scheduler) {
        super(downstream, period, unit, scheduler);
    }

    @Override
    public final void onChildComplete() {
        emit();
        if (pendingCount.decrementAndGet() == 0) {
            downstream.onComplete();
        }
    }

    @Override
    public final void run() {
        AtomicInteger atomicInteger = pendingCount;
        if (atomicInteger.incrementAndGet() == 2) {
            emit();
            if (atomicInteger.decrementAndGet() == 0) {
                downstream.onComplete();
            }
        }
    }
}
