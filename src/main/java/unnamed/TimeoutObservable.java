/*
 * Observable that keeps a source, a timeout duration with its unit, a scheduler and a delayError
 * flag. On subscription it gives the observer a two-slot disposable container, then subscribes the
 * source through a kind-23 wrapper holding this instance, the container and the observer.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeoutObservable extends Observable2 {
    public final Observable2 source;
    public final long time;
    public final TimeUnit unit;
    public final WorkScheduler scheduler;
    public final boolean delayError;

    public TimeoutObservable(Observable2 source, long time, TimeUnit unit, WorkScheduler scheduler, boolean delayError) {
        this.source = source;
        this.time = time;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public final void subscribeActual(ResultCallback3 observer) {
        DisposableContainer container = new DisposableContainer(2);
        // The observer receives the container before the source is subscribed, so it can dispose
        // from the start.
        observer.onSubscribe(container);
        this.source.subscribe((ResultCallback3) new ByteBufferSource(23, this, container, observer, false));
    }
}
