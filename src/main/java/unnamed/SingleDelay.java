package unnamed;

import java.util.concurrent.TimeUnit;

public final class SingleDelay extends Observable2 {
    public final Scheduler scheduler;
    public final long delay;
    public final TimeUnit unit;

    public SingleDelay(long j, TimeUnit timeUnit, Scheduler scheduler) {
        this.delay = j;
        this.unit = timeUnit;
        this.scheduler = scheduler;
    }

    public final void subscribeActual(ResultCallback3 resultCallback3) {
        TimerRunnable task = new TimerRunnable(resultCallback3, 3);
        resultCallback3.onSubscribe(task);
        long j = this.delay;
        TimeUnit timeUnit = this.unit;
        DisposableHelper.replace(task, this.scheduler.scheduleDirect(task, j, timeUnit));
    }
}
