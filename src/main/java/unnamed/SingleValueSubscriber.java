/*
 * Delivers a single value to a ValueObserver only once it has been both produced and requested.
 * The inherited AtomicLong packs the state: the sign bit marks that a value is held, the low bits
 * count requests, and Long.MIN_VALUE | 1 marks delivery done. a() and request() race on it through
 * compareAndSet to hand the value over.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

import java.util.concurrent.atomic.AtomicLong;

public abstract class SingleValueSubscriber extends AtomicLong implements FlowableSubscriber, Subscription2 {
    public final ValueObserver downstream;
    public long produced;
    public Subscription2 upstream;
    public Object value;

    public SingleValueSubscriber(ValueObserver valueObserver) {
        this.downstream = valueObserver;
    }

    public final void a(Object obj) {
        long j2 = this.produced;
        if (j2 != 0) {
            BackpressureHelper.produced(this, j2);
        }
        while (true) {
            long j3 = get();
            // Sign bit already set: a value is held or delivered, so this one goes to
            // onValueDropped, which does nothing by default.
            if ((j3 & Long.MIN_VALUE) != 0) {
                onValueDropped(obj);
                return;
            }
            // A request is pending, so emit now and mark the state done.
            if ((j3 & Long.MAX_VALUE) != 0) {
                lazySet(Long.MIN_VALUE | 1);
                ValueObserver observer = this.downstream;
                observer.onNext(obj);
                observer.onComplete();
                return;
            }
            // No request yet: park the value and set the sign bit. If a request arrived in
            // between, the CAS fails, the value is cleared, and the loop retries into the emit
            // branch.
            this.value = obj;
            if (compareAndSet(0, Long.MIN_VALUE)) {
                return;
            } else {
                this.value = null;
            }
        }
    }

    public void onValueDropped(Object obj) {
    }

    @Override
    public void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final void onSubscribe(Subscription2 subscription) {
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
        }
    }

    public void onSuccess(Object obj) {
        a(obj);
    }

    @Override
    public final void request(long j2) {
        long j3;
        if (SubscriptionHelper.validate(j2)) {
            do {
                j3 = get();
                if ((j3 & Long.MIN_VALUE) != 0) {
                    // Only the call that moves a parked value from MIN_VALUE to MIN_VALUE | 1
                    // emits it; a later request finds the state done and returns.
                    if (compareAndSet(Long.MIN_VALUE, Long.MIN_VALUE | 1)) {
                        Object obj = this.value;
                        ValueObserver observer = this.downstream;
                        observer.onNext(obj);
                        observer.onComplete();
                        return;
                    }
                    return;
                }
            } while (!compareAndSet(j3, BackpressureHelper.addCap(j3, j2)));
            this.upstream.request(j2);
        }
    }
}
