/*
 * Operator that wraps an upstream source with timing settings. Each subscription creates a new
 * TakeLastTimedSubscriber, giving it the downstream observer, timespan, timeskip, unit, scheduler,
 * bufferSize and eagerly, and subscribes it to the upstream. The operator holds only final
 * configuration, so it can be subscribed many times, with each subscriber keeping its own state.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimedBufferOperator2 extends SourceWrapper2 {
    public final long timespan;
    public final long timeskip;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public final int bufferSize;
    public final boolean eagerly;

    public TimedBufferOperator2(
        ObservableSource source,
        long timespan,
        long timeskip,
        TimeUnit unit,
        Scheduler scheduler,
        int bufferSize,
        boolean eagerly
    ) {
        super(source);
        this.timespan = timespan;
        this.timeskip = timeskip;
        this.unit = unit;
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
        this.eagerly = eagerly;
    }

    @Override
    public final void subscribeActual(ValueObserver observer) {
        ObservableSource upstream = this.source;
        int bufferSize = this.bufferSize;
        boolean eagerly = this.eagerly;
        long timespan = this.timespan;
        long timeskip = this.timeskip;
        TimeUnit unit = this.unit;
        Scheduler scheduler = this.scheduler;
        // Argument order matters: the observer comes first, and the two longs go in as timespan
        // and then timeskip, with bufferSize before eagerly.
        TakeLastTimedSubscriber subscriber = new TakeLastTimedSubscriber(observer, timespan, timeskip, unit, scheduler, bufferSize, eagerly);
        upstream.subscribe(subscriber);
    }
}
