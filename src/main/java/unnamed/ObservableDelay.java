/*
 * Wraps an upstream ObservableSource and picks the subscriber by mode; both modes use delay in
 * unit on scheduler. Mode 0 builds a DelayObserver. Any other mode always serializes the
 * downstream and picks CountingCompletionObserver or TimedCompletion by delayError.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ObservableDelay extends SourceWrapper2 {
    public final long delay;
    public final boolean delayError;
    public final int mode;
    public final Scheduler scheduler;
    public final TimeUnit unit;

    public ObservableDelay(int i, long j, ObservableSource observableSource, Scheduler scheduler, TimeUnit timeUnit, boolean z) {
        super(observableSource);
        this.mode = i;
        this.delay = j;
        this.unit = timeUnit;
        this.scheduler = scheduler;
        this.delayError = z;
    }

    @Override
    public final void subscribeActual(ValueObserver observer) {
        switch (this.mode) {
            case 0: {
                // With delayError true the observer is passed on unwrapped; otherwise it is
                // wrapped in SerializedSubscriber2 first.
                ValueObserver downstream = this.delayError ? observer : new SerializedSubscriber2(observer);
                // A new worker is created for each subscription, so no two subscribers share one.
                Worker2 createWorker = this.scheduler.createWorker();
                this.source.subscribe(new DelayObserver(downstream, this.delay, this.unit, createWorker, this.delayError));
                return;
            }
            default:
                SerializedSubscriber2 serializedSubscriber2 = new SerializedSubscriber2(observer);
                ObservableSource observableSource = this.source;
                if (this.delayError) {
                    observableSource.subscribe(new CountingCompletionObserver(serializedSubscriber2, this.delay, this.unit, this.scheduler));
                    return;
                } else {
                    observableSource.subscribe(new TimedCompletion(serializedSubscriber2, this.delay, this.unit, this.scheduler));
                    return;
                }
        }
    }
}
