/*
 * Reduces a whole Flowable to one value: the first item is stored, and each later item is combined
 * with the stored value by the reducer. On completion the final value is emitted through complete,
 * or the downstream just completes if no item arrived. Setting the upstream field to CANCELLED
 * marks the terminal state, after which items and completion are ignored and errors go to
 * RxErrorHandler.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

public final class ReducingSubscriber extends SubscriberBase implements FlowableSubscriber {
    public final ReducerFunction reducer;
    public Subscription2 subscription;

    public ReducingSubscriber(ValueObserver valueObserver, ReducerFunction reducerFunction) {
        super(valueObserver);
        this.reducer = reducerFunction;
    }

    @Override
    public final void cancel() {
        super.cancel();
        this.subscription.cancel();
        this.subscription = SubscriptionHelper.CANCELLED;
    }

    @Override
    public final void onComplete() {
        Subscription2 subscription2 = this.subscription;
        SubscriptionHelper subscriptionHelper = SubscriptionHelper.CANCELLED;
        if (subscription2 == subscriptionHelper) {
            return;
        }
        this.subscription = subscriptionHelper;
        // Example with a summing reducer and items 1, 2, 3: the value goes 1, then 3, then 6, and
        // complete receives 6.
        Object t = this.value;
        if (t != null) {
            complete(t);
        } else {
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable th) {
        Subscription2 subscription2 = this.subscription;
        SubscriptionHelper subscriptionHelper = SubscriptionHelper.CANCELLED;
        if (subscription2 == subscriptionHelper) {
            RxErrorHandler.onError(th);
            return;
        }
        this.subscription = subscriptionHelper;
        this.downstream.onError(th);
    }

    @Override
    public final void onNext(Object t) {
        if (this.subscription == SubscriptionHelper.CANCELLED) {
            return;
        }
        Object t2 = this.value;
        if (t2 == null) {
            this.value = t;
            return;
        }
        try {
            Object apply = this.reducer.apply(t2, t);
            ComposeUtils.requireNonNull(apply, "The reducer returned a null value");
            this.value = apply;
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            // Cancel the upstream before onError, which then marks this subscriber terminated.
            this.subscription.cancel();
            onError(th);
        }
    }

    @Override
    public final void onSubscribe(Subscription2 subscription2) {
        if (SubscriptionHelper.validate(this.subscription, subscription2)) {
            this.subscription = subscription2;
            this.downstream.onSubscribe(this);
            // Demand is unbounded, since every item must be reduced before anything is emitted.
            subscription2.request(Long.MAX_VALUE);
        }
    }
}
