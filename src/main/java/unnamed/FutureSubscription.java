/*
 * Source with two modes chosen by the constructor. The Future form blocks the subscribing thread
 * on the future and passes its value to deferred. The scheduler form has the lya signal the
 * observer after timeout in unit. source holds the Future or the lya to match kind.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class FutureSubscription
extends jy4 {
    public final int kind;
    public final long timeout;
    public final TimeUnit unit;
    public final Object source;

    public FutureSubscription(long l, TimeUnit timeUnit, lya scheduler) {
        this.kind = 1;
        super();
        this.timeout = l;
        this.unit = timeUnit;
        this.source = scheduler;
    }

    public FutureSubscription(Future future, long l, TimeUnit timeUnit) {
        this.kind = 0;
        super();
        this.source = future;
        this.timeout = l;
        this.unit = timeUnit;
    }

    @Override
    public final void subscribeActual(e3c observer) {
        TimeUnit timeUnit = this.unit;
        long l = this.timeout;
        Object source = this.source;
        switch (this.kind) {
            case 0: {
                // Waits for the future and emits its result
                in3 deferred = new in3(observer);
                // onSubscribe comes before the blocking get, so the observer already holds
                // deferred while it waits.
                observer.onSubscribe(deferred);
                Future future = (Future) source;
                Object value;
                try {
                    // A null unit waits with no limit; otherwise a timeout throws and takes the
                    // error path.
                    value = timeUnit != null ? future.get(l, timeUnit) : future.get();
                }
                catch (Throwable throwable) {
                    caa.O(throwable);
                    // When deferred reads 4, the failure is dropped instead of being sent to
                    // onError.
                    if (deferred.get() == 4) {
                        return;
                    }
                    observer.onError(throwable);
                    return;
                }
                if (value == null) {
                    observer.onError(new NullPointerException("The future returned null"));
                } else {
                    deferred.e(value);
                }
                return;
            }
            default: {
                // Schedules a single delayed signal on the scheduler
                j85 timer = new j85(observer);
                observer.onSubscribe(timer);
                // The handle returned by scheduleDirect is attached to timer through ix3.trySet.
                ix3.trySet(timer, ((lya) source).scheduleDirect(timer, l, timeUnit));
                return;
            }
        }
    }
}
