/*
 * Stores the most recent upstream item in itself as an AtomicReference and runs as a periodic task
 * on the scheduler, starting once upstream subscribes. Subclasses supply run and emitFinal.
 * Completion and error both cancel the timer first, then finish with emitFinal or by forwarding
 * the error downstream.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class PeriodicTimedObserver extends AtomicReference<Object> implements Observer2, DisposableResource, Runnable {
    public final Downstream downstream;
    public final long period;
    public final TaskScheduler scheduler;
    public final TimeUnit unit;
    public DisposableResource upstream;
    /**
     * Holds the disposable of the periodic task, so the dispose, completion and error paths can
     * stop it.
     */
    public final AtomicReference timer = new AtomicReference<>();

    public PeriodicTimedObserver(Downstream downstream, long j, TimeUnit timeUnit, TaskScheduler scheduler) {
        this.downstream = downstream;
        this.period = j;
        this.unit = timeUnit;
        this.scheduler = scheduler;
    }

    public abstract void emitFinal();

    @Override
    public final void dispose() {
        DisposableUtil.dispose(this.timer);
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        // The result reflects only upstream, not the timer.
        return this.upstream.isDisposed();
    }

    @Override
    public final void onComplete() {
        // The timer is cancelled before emitFinal, so no further ticks are scheduled around the
        // final emission.
        DisposableUtil.dispose(this.timer);
        emitFinal();
    }

    @Override
    public final void onError(Throwable th) {
        DisposableUtil.dispose(this.timer);
        this.downstream.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        // Each item overwrites any earlier value still held.
        lazySet(obj);
    }

    @Override
    public final void onSubscribe(DisposableResource disposable) {
        // validate rejects a second subscription. Downstream receives this as its disposable
        // before the timer starts, with the first run one period after scheduling.
        if (DisposableUtil.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
            TaskScheduler scheduler = this.scheduler;
            long j = this.period;
            DisposableUtil.replace(this.timer, scheduler.schedulePeriodicallyDirect(this, j, j, this.unit));
        }
    }
}
