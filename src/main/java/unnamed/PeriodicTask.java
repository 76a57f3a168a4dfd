/*
 * Runs a delegate repeatedly at a fixed period on a worker, rescheduling itself after each run
 * until the shared task container is disposed. Each next due time is the start time plus count
 * times period, so delays don't build up. If the wall clock has jumped, the schedule is rebased on
 * the current time.
 */
package unnamed;

import io.reactivex.schedulers.SchedulerRunnableIntrospection;

import java.util.concurrent.TimeUnit;

public final class PeriodicTask implements Runnable, SchedulerRunnableIntrospection {
    public long count;
    public final Worker2 worker;
    public final Runnable delegate;
    public final DisposableContainer task;
    public final long period;
    public long lastTimeNanos;
    public long startInNanos;

    @Override
    public final Runnable getWrappedRunnable() {
        return this.delegate;
    }

    @Override
    public final void run() {
        this.delegate.run();

        if (!this.task.isDisposed()) {
            long milli = System.currentTimeMillis();
            TimeUnit nanos = TimeUnit.NANOSECONDS;
            long now = nanos.convert(milli, TimeUnit.MILLISECONDS);
            long clockDriftTolerance = Scheduler.CLOCK_DRIFT_TOLERANCE_NANOSECONDS;
            long next;
            // In step when now is between lastTimeNanos minus tolerance and lastTimeNanos plus
            // period plus tolerance; e.g. period 100, last 1000, tolerance 10 accepts now from 990
            // to 1109.
            if (now + clockDriftTolerance >= this.lastTimeNanos && now < this.lastTimeNanos + this.period + clockDriftTolerance) {
                next = this.startInNanos;
                ++this.count;
                next += this.count * this.period;
            } else {
                // Clock jumped: the next run is one period from now, and startInNanos is moved
                // back so start plus count times period still equals next.
                next = this.period;
                next += now;
                this.startInNanos = next - this.period * ++this.count;
            }

            this.lastTimeNanos = now;
            // Replaces the previous pending schedule in task, delaying by next minus now.
            DisposableHelper.replace(this.task, this.worker.schedule(this, next - now, nanos));


        }
    }

    public PeriodicTask(Worker2 worker, long startInNanos, Runnable delegate, long lastTimeNanos, DisposableContainer task, long period) {
        this.worker = worker;
        this.delegate = delegate;
        this.task = task;
        this.period = period;
        this.lastTimeNanos = lastTimeNanos;
        this.startInNanos = startInNanos;
    }
}
