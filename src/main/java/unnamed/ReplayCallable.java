/*
 * Defers building a time-bounded replay until call, when the captured source, time window, unit
 * and scheduler are handed to replay.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class ReplayCallable implements Callable {
    /**
     * 0 treats the source as an ObservableSource and any other value as a Flowable; a source of
     * the other type fails the cast with ClassCastException.
     */
    public final int variant;
    public final Object source;
    public final long time;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public ReplayCallable(final Object source, final long time, final TimeUnit unit, final Scheduler scheduler, final int n) {
        this.variant = n;
        this.source = source;
        this.time = time;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public final Object call() {
        int variant = this.variant;
        Object object;
        Object scheduler;
        TimeUnit unit;
        long time;
        Object source;
        switch (variant) {
            case 0:
                source = this.source;
                time = this.time;
                unit = this.unit;
                scheduler = this.scheduler;
                // Each call builds a new replaying stream, since nothing is cached between calls.
                object = ((ObservableSource)source).replay(time, unit, (Scheduler)scheduler);
                return object;
            default:
                source = this.source;
                time = this.time;
                unit = this.unit;
                scheduler = this.scheduler;
                object = ((Flowable) source).replay(time, unit, (Scheduler) scheduler);
                return object;
        }
    }
}
