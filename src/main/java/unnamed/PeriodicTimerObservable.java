/*
 * Observable that, on each subscription, creates an emitter for the observer with the start and
 * end values and drives it from the scheduler at the given initial delay and period. Every
 * subscriber gets its own emitter and schedule; the fields are only read.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class PeriodicTimerObservable extends BaseObservable {
    public final long startTime;
    public final long endTime;
    public final long initialDelay;
    public final long period;
    public final TimeUnit timeUnit;
    public final Scheduler scheduler;

    public PeriodicTimerObservable(long startTime, long endTime, long initialDelay, long period, TimeUnit timeUnit, Scheduler scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.timeUnit = timeUnit;
        this.scheduler = scheduler;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void subscribeActual(Observer2 observer2) {
        Scheduler scheduler;
        LongIntervalEmitter periodicDisposable;
        final long end = this.endTime;
        LongIntervalEmitter periodicDisposable2 = new LongIntervalEmitter(observer2, this.startTime, end);
        // The observer receives the emitter through onSubscribe before any periodic task is
        // scheduled.
        observer2.onSubscribe(periodicDisposable2);
        Scheduler scheduler2 = this.scheduler;
        // An InlineScheduler gets a fresh InlineWorker that is attached to the emitter first and
        // then schedules the ticks; other schedulers schedule directly and the returned handle is
        // attached afterwards.
        if (scheduler2 instanceof InlineScheduler) {
            SchedulerWorker worker = new InlineWorker();
            DisposableHelper.setOnce(periodicDisposable2, worker);
            worker.schedulePeriodically(periodicDisposable2, this.initialDelay, this.period, this.timeUnit);
        } else {
            scheduler = scheduler2;
            periodicDisposable = periodicDisposable2;
            DisposableHelper.setOnce(periodicDisposable, scheduler.schedulePeriodicallyDirect(periodicDisposable2, this.initialDelay, this.period, this.timeUnit));
        }
    }
}
