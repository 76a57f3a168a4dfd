/*
 * Periodic sweeper over a queue of CountingThreadPool entries. When a time unit is given, the
 * constructor starts a one-thread scheduled executor that runs this object repeatedly, and each
 * sweep hands due entries to the DisposableGroup. shutdown disposes the group, then cancels the
 * schedule and stops the executor.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class ExpiringCleaner implements Runnable {
    public final long delayNanos;
    public final ConcurrentLinkedQueue queue;
    public final DisposableGroup cleaner;
    public final ThreadFactory threadFactory;
    public final ScheduledExecutorService executor;
    public final ScheduledFuture future;

    public ExpiringCleaner(long delay, TimeUnit unit, ThreadFactory threadFactory) {
        long nanos = 0;
        // A null unit leaves the delay at zero and, further down, skips creating an executor, so
        // nothing calls run periodically.
        if (unit != null) {nanos = unit.toNanos(delay);};
        this.delayNanos = nanos;
        this.queue = new ConcurrentLinkedQueue();
        this.cleaner = new DisposableGroup(0);
        this.threadFactory = threadFactory;

        ScheduledExecutorService service = null;
        ScheduledFuture scheduledFuture;
        if (unit != null) {
            service = Executors.newScheduledThreadPool(1, WorkerScheduler.cleanerThreadFactory);
            // Initial delay and period are both delayNanos. For example, 60 seconds becomes
            // 60_000_000_000 ns between the end of one sweep and the start of the next.
            scheduledFuture = service.scheduleWithFixedDelay(this, nanos, nanos, TimeUnit.NANOSECONDS);
        } else {
            scheduledFuture = null;
        }

        this.executor = service;
        this.future = scheduledFuture;
    }

    public final void shutdown() {
        this.cleaner.dispose();

        Future f = this.future;
        if (f != null) {
            // cancel(true) may interrupt a sweep already in progress; shutdownNow then stops the
            // pool thread.
            f.cancel(true);
        }
        ExecutorService e = this.executor;
        if (e != null) {
            e.shutdownNow();
        }
    }

    // Removes entries from the head of the queue until one that has not yet expired
    @Override
    public final void run() {
        ConcurrentLinkedQueue q = this.queue;
        if (!q.isEmpty()) {
            // Time is read once per sweep, so an entry that comes due during a sweep waits for the
            // next one.
            long nanoTime = System.nanoTime();
            for (CountingThreadPool worker : (Iterable<CountingThreadPool>) q) {
                // completedTasks is compared as a nanoTime deadline. The loop stops at the first
                // entry whose value still lies ahead.
                if (worker.completedTasks > nanoTime) {
                    break;
                }
                // remove returns false if another thread already took the entry, so clean runs
                // only for the thread that removed it.
                if (q.remove(worker)) {
                    this.cleaner.clean(worker);
                }
            }
        }
    }
}
