/*
 * Subscriber with two modes that share one pending flag and a subscription arbiter. In mode 1 it
 * forwards items downstream, and if the first source completes without emitting, it subscribes
 * itself once to the fallback source; a later completion, or a completion after any item, ends the
 * downstream. In mode 0 it acts as a trigger: the first item or completion subscribes the main
 * source of the DelayedSubscriptionSource, and later signals do nothing.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

public final class ResubscribingSubscriber implements FlowableSubscriber {
    // 0: waits for the trigger and then subscribes the main source; 1: switches to the source when empty.
    public final int mode;
    public final ValueObserver downstream;
    public final SubscriberSource source;
    /**
     * Starts true in mode 1 and is left false in mode 0; in mode 0, true means the trigger has
     * already fired.
     */
    public boolean pending;
    public final SubscriptionArbiter arbiter;

    public ResubscribingSubscriber(ValueObserver downstream, SubscriberSource source) {
        mode = 1;
        this.downstream = downstream;
        this.source = source;
        pending = true;
        arbiter = new SubscriptionArbiter();
    }

    @Override
    public final void onComplete() {
        int mode = this.mode;
        SubscriberSource source = this.source;
        switch (mode) {
            case 0:
                if (!pending) {
                    pending = true;
                    ((SubscriberSource) ((DelayedSubscriptionSource) source).main).subscribe(new MainSubscriber(this, 0));
                }
                return;
            default:
                if (pending) {
                    pending = false;
                    // Subscribing this same instance again sends the fallback's subscription
                    // through onSubscribe to the same arbiter.
                    source.subscribe(this);
                } else {
                    downstream.onComplete();
                }
                return;
        }
    }

    @Override
    public final void onError(Throwable e) {
        switch (mode) {
            case 0:
                if (pending) {
                    // An error that arrives after the trigger fired is not forwarded; it goes to
                    // CommonDefaults.reportError instead.
                    CommonDefaults.reportError(e);
                } else {
                    pending = true;
                    downstream.onError(e);
                }
                return;
            default:
                downstream.onError(e);
                return;
        }
    }

    @Override
    public final void onNext(Object t) {
        switch (mode) {
            case 0:
                onComplete();
                return;
            default:
                // Any item clears pending, so the fallback is never subscribed once an item was
                // emitted.
                if (pending) {
                    pending = false;
                }
                downstream.onNext(t);
                return;
        }
    }

    @Override
    public final void onSubscribe(Subscription2 s) {
        int mode = this.mode;
        SubscriptionArbiter arbiter = this.arbiter;
        switch (mode) {
            case 0:
                arbiter.setSubscription(new WrappedSubscription(s));
                // The trigger asks for unbounded demand, since a single signal is enough to fire
                // it.
                s.request(Long.MAX_VALUE);
                return;
            default:
                arbiter.setSubscription(s);
                return;
        }
    }

    public ResubscribingSubscriber(DelayedSubscriptionSource source, SubscriptionArbiter s, ValueObserver observer) {
        mode = 0;
        this.source = source;
        this.arbiter = s;
        this.downstream = observer;
    }
}
