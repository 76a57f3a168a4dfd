/*
 * Buffers upstream items by time and picks one of three observer strategies each time a subscriber
 * arrives. The downstream is wrapped in a Downstream before subscribing, and every strategy
 * receives the buffer supplier that creates the buffers.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class TimedBufferOperator extends ObservableWithUpstream {

    public final long timeskip;
    public final Scheduler scheduler;
    public final int maxSize;
    public final TimeUnit unit;
    public final long timespan;
    public final Callable bufferSupplier;
    public final boolean restartTimerOnMaxSize;

    public TimedBufferOperator(Publisher2 source, long timespan, long timeskip, TimeUnit unit, Scheduler scheduler, Callable bufferSupplier, int maxSize, boolean restartTimerOnMaxSize) {
        super(source);
        this.timespan = timespan;
        this.timeskip = timeskip;
        this.unit = unit;
        this.scheduler = scheduler;
        this.bufferSupplier = bufferSupplier;
        this.maxSize = maxSize;
        this.restartTimerOnMaxSize = restartTimerOnMaxSize;
    }

    @Override
    public final void subscribeActual(Observer2 t) {
        long timespan = this.timespan;
        long timeskip = this.timeskip;
        Scheduler scheduler = this.scheduler;
        TimeUnit unit = this.unit;
        Callable bufferSupplier = this.bufferSupplier;

        // Equal timespan and timeskip with an unlimited size need no worker; for example, 1 second
        // and 1 second with Integer.MAX_VALUE take this path and use the scheduler directly.
        if (timespan == timeskip && maxSize == Integer.MAX_VALUE) {
            source.subscribe(new ExactUnboundedBufferObserver(new Downstream(t), bufferSupplier, timespan, unit, scheduler));
            return;
        }
        // A worker is created only for the bounded and skip paths and is handed to the observer
        // that owns it.
        Worker2 worker = scheduler.createWorker();

        // Equal spans with a finite maxSize, for example 1 second and 10 items, use the bounded
        // observer, which also receives the restart-on-max-size flag.
        if (this.timespan == this.timeskip) {
            source.subscribe(new ExactBoundedBufferObserver(new Downstream(t), bufferSupplier, this.timespan, this.unit, this.maxSize, this.restartTimerOnMaxSize, worker));
            return;
        }
        // Unequal spans, for example a 1 second timespan and a 2 second timeskip, reach here; this
        // observer receives neither maxSize nor restartTimerOnMaxSize.
        source.subscribe(new SkipBoundedBufferObserver(new Downstream(t), bufferSupplier, this.timespan, this.timeskip, this.unit, worker));
    }
}
