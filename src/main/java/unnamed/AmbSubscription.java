/*
 * Runs a race among several inner subscribers and keeps only the first to claim it. State lives in
 * wip: a winner claims it through cancelOthers, request sends demand to the winner (or to every
 * inner while undecided), and cancel sets it to -1. The subscriptions array must be filled before
 * any of these calls.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class AmbSubscription implements Subscription2 {
    public final ValueObserver actual;
    // 0 while undecided, -1 when cancelled, otherwise the 1-based index of the winner
    public final AtomicInteger wip = new AtomicInteger();
    public final AmbInnerSubscriber[] subscriptions;

    public AmbSubscription(ValueObserver s, int n) {
        this.actual = s;
        this.subscriptions = new AmbInnerSubscriber[n];
    }

    /**
     * Only the first caller to move wip from 0 to its index wins; for example, with three inners
     * and index 2, slots 0 and 2 are cancelled and true is returned. Later callers, and any call
     * after cancel, get false.
     */
    public final boolean cancelOthers(int index) {
        AtomicInteger a = this.wip;
        int p = a.get();
        if (p != 0 || !a.compareAndSet(0, index)) {
            return false;
        }
        AmbInnerSubscriber[] as = this.subscriptions;
        int n = as.length;
        for (int i = 0; i < n; i++) {
            if (i + 1 != index) {
                AmbInnerSubscriber ambInnerSubscriber = as[i];
                // getClass() acts as a null check, so an unfilled slot throws here.
                ambInnerSubscriber.getClass();
                SubscriptionHelper.cancel(ambInnerSubscriber);
            }
        }
        return true;
    }

    @Override // unnamed.Subscription2
    public final void cancel() {
        AtomicInteger a = this.wip;
        // Repeat cancels are no-ops once -1 is stored.
        if (a.get() != -1) {
            a.lazySet(-1);
            for (AmbInnerSubscriber ambInnerSubscriber : this.subscriptions) {
                ambInnerSubscriber.getClass();
                SubscriptionHelper.cancel(ambInnerSubscriber);
            }
        }
    }

    @Override // unnamed.Subscription2
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            int w = this.wip.get();
            AmbInnerSubscriber[] as = this.subscriptions;
            // With a winner only its slot gets demand; after cancel (w == -1) the request is
            // dropped.
            if (w > 0) {
                as[w - 1].request(n);
            } else if (w == 0) {
                for (AmbInnerSubscriber ambInnerSubscriber : as) {
                    ambInnerSubscriber.request(n);
                }
            }
        }
    }
}
