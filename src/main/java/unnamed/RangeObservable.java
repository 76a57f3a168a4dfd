/*
 * Emits a range of longs from start to an end computed as start plus count, giving each observer a
 * RangeSubscription. Conditional observers get a subscription built with flag 0, and all other
 * observers get one with flag 1.
 */
package unnamed;

public final class RangeObservable extends ValueSource {
    public final long end;
    public final long start;

    public RangeObservable(long j, long j2) {
        this.start = j;
        // A count that pushes start + count past Long.MAX_VALUE wraps the end to a negative value.
        this.end = j + j2;
    }

    @Override
    public final void subscribeActual(ValueObserver observer) {
        if (observer instanceof ConditionalValueObserver) {
            ConditionalValueObserver conditionalValueObserver = (ConditionalValueObserver) observer;
            long j = this.end;
            long j2 = this.start;
            observer.onSubscribe(new RangeSubscription(conditionalValueObserver, j2, j, 0));
            return;
        }
        long j3 = this.end;
        long j4 = this.start;
        observer.onSubscribe(new RangeSubscription(observer, j4, j3, 1));
    }
}
