/*
 * Records every next, error and complete signal as a list entry and replays the entries to
 * subscribers. Each write appends first and only then bumps the volatile count, so a reader that
 * reads count finds those entries already stored. Replay resumes from the index saved on the
 * subscription, so a subscriber receives only what it has not yet seen.
 */
package unnamed;

import java.util.ArrayList;

public final class ReplayBuffer extends ArrayList implements Connection {

    public volatile int count;

    @Override
    public final void complete() {
        add(CompletionSignal.complete());
        ++this.count;
    }

    @Override
    public final void error(Throwable th) {
        add(CompletionSignal.error(th));
        ++this.count;
    }

    @Override
    public final void next(Object t) {
        add(CompletionSignal.next(t));
        ++this.count;
    }

    public ReplayBuffer(int capacity) {
        super(capacity);
    }

    @Override
    public final void replay(SubscriptionWrapper subscription) {
        // Only the caller that moves the counter from 0 drains; concurrent calls just raise it and
        // are picked up by the missed loop below.
        if (subscription.getAndIncrement() != 0) {
            return;
        }
        Observer2 subscriber = subscription.observer;
        int missed = 1;
        while (true) {
            if (subscription.cancelled) {
                return;
            }
            int c = this.count;
            Integer n = (Integer) subscription.index;
            int index = n != null ? n : 0;

            while (index < c) {
                if (CompletionSignal.accept(this.get(index), subscriber) || subscription.cancelled) {
                    return;
                }
                ++index;
            }
            subscription.index = index;
            // Subtracts the work already done; a nonzero result means more calls arrived during
            // the drain. Example: 1 plus 2 later calls is 3, minus 1 leaves 2, so another pass
            // runs, then 2 minus 2 ends it.
            missed = subscription.addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }
}
