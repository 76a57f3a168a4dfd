/*
 * Relays a Flowable's signals to a downstream observer and, when cancelled, schedules a CancelTask
 * on the given scheduler. The inherited AtomicBoolean is the cancelled flag. Once it is true,
 * onNext and onComplete are dropped and errors go to ErrorPlugins.onError. compareAndSet in cancel
 * lets only the first call schedule a task. onSubscribe must come before request, since request
 * forwards to the upstream field that onSubscribe sets.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ScheduledSubscriber extends AtomicBoolean implements FlowableSubscriber, Subscription2 {

    public final ValueObserver downstream;
    public final Scheduler scheduler;
    public Subscription2 upstream;

    public ScheduledSubscriber(ValueObserver valueObserver, Scheduler scheduler2) {
        this.downstream = valueObserver;
        this.scheduler = scheduler2;
    }

    @Override
    public final void cancel() {
        if (compareAndSet(false, true)) {
            this.scheduler.scheduleDirect(new CancelTask(this, 13));
        }
    }

    @Override
    public final void onComplete() {
        if (!get()) {
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (get()) {
            ErrorPlugins.onError(th);
        } else {
            this.downstream.onError(th);
        }
    }

    @Override
    public final void onNext(Object obj) {
        if (!get()) {
            this.downstream.onNext(obj);
        }
    }

    @Override
    public final void onSubscribe(Subscription2 subscription2) {
        if (SubscriptionHelper.validate(this.upstream, subscription2)) {
            this.upstream = subscription2;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void request(long j) {
        this.upstream.request(j);
    }
}
