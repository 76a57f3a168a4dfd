/*
 * Reactive source that, for each subscriber, creates a RangeSubscription from startDelay and
 * timeout. It then schedules that subscription to run periodically, first after initialDelay and
 * then every period, both measured in unit. The observer receives the subscription before anything
 * is scheduled. The scheduling handle is stored once into the subscription's upstream reference.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class PeriodicObservable extends ReactiveSource {
    public final long initialDelay;
    public final long period;
    public final java.util.concurrent.TimeUnit unit;
    public final TaskScheduler scheduler;
    public final long startDelay;
    public final long timeout;

    public PeriodicObservable(long startDelay, long timeout, long initialDelay, long period, java.util.concurrent.TimeUnit unit, TaskScheduler scheduler) {
        super();
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
        this.startDelay = startDelay;
        this.timeout = timeout;
    }

    @Override
    public final void subscribeActual(ValueObserver value) {
        RangeSubscription periodicObserver = new RangeSubscription(value, startDelay, timeout);
        // onSubscribe comes first, so the observer holds its subscription before any scheduled run
        // can reach it.
        value.onSubscribe(periodicObserver);
        TaskScheduler scheduler = this.scheduler;
        // A SameThreadScheduler gets a fresh SameThreadWorker, which is placed into upstream
        // before it schedules anything, so it is registered when the first run happens. Other
        // schedulers schedule directly, and the handle they return is stored.
        boolean isSameThread = scheduler instanceof SameThreadScheduler;
        java.util.concurrent.TimeUnit unit = this.unit;
        java.util.concurrent.atomic.AtomicReference upstream = periodicObserver.upstream;
        if (isSameThread) {
            SchedulerWorker worker = new SameThreadWorker();
            DisposableRefs.setOnce(upstream, worker);
            worker.schedulePeriodically(periodicObserver, initialDelay, period, unit);
        } else {
            DisposableRefs.setOnce(upstream, scheduler.schedulePeriodicallyDirect(periodicObserver, initialDelay, period, unit));
        }
    }
}
