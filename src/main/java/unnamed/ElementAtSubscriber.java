package unnamed;

import io.reactivex.FlowableSubscriber;

import java.util.NoSuchElementException;

public final class ElementAtSubscriber
        implements FlowableSubscriber, Disposable {
    public final ResultCallback3 downstream;

    public final long index;

    public final Object defaultValue;

    public Subscription2 subscription;

    public long count;

    public boolean done;

    public ElementAtSubscriber(ResultCallback3 actual, long index, Object defaultValue) {
        this.downstream = actual;
        this.index = index;
        this.defaultValue = defaultValue;
    }

    @Override
    public void dispose() {
        subscription.cancel();
        subscription = SubscriptionHelper.CANCELLED;
    }

    @Override
    public boolean isDisposed() {
        return subscription == SubscriptionHelper.CANCELLED;
    }

    @Override
    public void onSubscribe(Subscription2 s) {
        if (!SubscriptionHelper.validate(this.subscription, s)) {
            return;
        }
        this.subscription = s;

        downstream.onSubscribe(this);

        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(Object t) {
        if (done) {
            return;
        }

        long c = count;
        if (c == index) {
            done = true;
            subscription.cancel();
            subscription = SubscriptionHelper.CANCELLED;
            downstream.onSuccess(t);
        } else {
            count = c + 1;
        }
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            CommonUtils.onError(t);
            return;
        }
        done = true;
        subscription = SubscriptionHelper.CANCELLED;
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        subscription = SubscriptionHelper.CANCELLED;
        if (done) {
            return;
        }
        done = true;
        Object v = defaultValue;
        if (v != null) {
            downstream.onSuccess(v);
        } else {
            downstream.onError(new NoSuchElementException());
        }
    }
}
