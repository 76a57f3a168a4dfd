package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeoutSingleObserver extends PeriodicTimedObserver {
    @Override // unnamed.PeriodicTimedObserver
    public final void emitFinal() {
        this.downstream.onComplete();
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object value = getAndSet(null);
        if (value != null) {
            this.downstream.onNext(value);
        }
    }

    public TimeoutSingleObserver(Downstream downstream, long j, TimeUnit timeUnit, Scheduler scheduler) {
        super(downstream, j, timeUnit, scheduler);
    }
}
