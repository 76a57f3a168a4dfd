/*
 * A worker that hands tasks to a shared ThreadPoolScheduler, filing immediate tasks in one
 * disposable group and delayed ones in another. Both groups sit inside compositeDisposable, so
 * disposing the worker reaches both groups at once.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeoutScheduler extends Worker2 {
    public final ThreadPoolScheduler scheduler;
    public final DisposableGroup compositeDisposable;
    public final DisposableGroup immediateQueue;
    public final DisposableGroup delayedQueue;
    public volatile boolean disposed;

    public TimeoutScheduler(ThreadPoolScheduler scheduler) {
        this.scheduler = scheduler;
        this.immediateQueue = new DisposableGroup(1);
        this.delayedQueue = new DisposableGroup(0);
        this.compositeDisposable = new DisposableGroup(1);
        compositeDisposable.add(immediateQueue);
        compositeDisposable.add(delayedQueue);
    }

    @Override
    public final Disposable scheduleImmediate(Runnable task) {
        // Once disposed, scheduling returns Signals.INSTANCE and passes nothing to the pool.
        if (disposed) {
            return Signals.INSTANCE;
        }
        return scheduler.schedule(task, 0L, TimeUnit.MILLISECONDS, immediateQueue);
    }

    @Override
    public final Disposable scheduleDelayed(Runnable task, long delay, TimeUnit unit) {
        if (disposed) {
            return Signals.INSTANCE;
        }
        return scheduler.schedule(task, delay, unit, delayedQueue);
    }

    @Override
    public final void dispose() {
        // Repeat calls return early after the first one sets the volatile flag, which other
        // threads then see.
        if (disposed) return;
        disposed = true;
        compositeDisposable.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }
}
