/*
 * Passes on only the values its ErrorPredicate accepts. Values are tested in tryOnNext on the
 * direct path, or in poll when the source is fused.
 */
package unnamed;

public final class FilterSubscriber extends FuseableSubscriberBase implements ConditionalConsumer {
    public final ErrorPredicate predicate;

    public FilterSubscriber(ValueObserver valueObserver, ErrorPredicate errorPredicate) {
        super(valueObserver);
        this.predicate = errorPredicate;
    }

    @Override
    public final boolean tryOnNext(Object obj) {
        ValueObserver valueObserver = this.downstream;
        if (done) {
            return false;
        }
        int i = sourceMode;
        // In a nonzero source mode no value is tested here. A null signal is forwarded, and the
        // predicate runs later in poll.
        if (i != 0) {
            valueObserver.onNext(null);
            return true;
        }
        boolean z;
        try {
            z = this.predicate.test(obj);
        } catch (Throwable th) {
            // A throwing predicate is handed to fail and reported as true, so onNext requests no
            // replacement item.
            fail(th);
            return true;
        }
        if (z) {
            valueObserver.onNext(obj);
        }
        return z;
    }

    @Override
    public final void onNext(Object obj) {
        // A rejected value used one unit of demand without reaching downstream, so one more is
        // requested upstream to replace it.
        if (!tryOnNext(obj)) {
            this.upstream.request(1L);
        }
    }

    @Override
    public final Object poll() {
        FusedQueue fusedQueue = queue;
        while (true) {
            Object poll = fusedQueue.poll();
            if (poll == null) {
                return null;
            }
            if (this.predicate.test(poll)) {
                return poll;
            }
            if (sourceMode == 2) {
                fusedQueue.request(1L);
            }
        }
    }
}
