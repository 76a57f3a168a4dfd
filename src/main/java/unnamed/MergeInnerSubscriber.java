package unnamed;

import io.reactivex.FlowableSubscriber;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to one side of a join and forwards its signals to the shared parent. Items go into
 * the parent's queue under a side marker, and completion and errors lower the parent's active
 * count. Every signal ends by calling drain, so the parent can act on the new state. The upstream
 * subscription is held in this AtomicReference, and dispose and isDisposed work on it.
 */
public final class MergeInnerSubscriber extends AtomicReference implements FlowableSubscriber, Disposable {
    public final JoinSubscription parent;
    /**
     * Tells the two sides apart in the queue: true offers marker 1 and false offers marker 2.
     */
    public final boolean tag;

    public MergeInnerSubscriber(JoinSubscription parent, boolean tag) {
        this.parent = parent;
        this.tag = tag;
    }

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public final boolean isDisposed() {
        return SubscriptionHelper.isCancelled((Subscription2) get());
    }

    @Override
    public final void onComplete() {
        JoinSubscription parent = this.parent;
        // Every mode takes the same path.
        switch (parent.mode) {
            case 0:
            case 1:
            default:
                // This subscriber is removed from the parent's disposables, so a later cancel of
                // the parent no longer reaches a finished source.
                parent.disposables.delete(this);
                // The count is lowered before drain runs, so drain can see that this source is
                // done.
                parent.active.decrementAndGet();
                parent.drain();
                return;
        }
    }

    @Override
    public final void onError(Throwable e) {
        JoinSubscription parent = this.parent;
        switch (parent.mode) {
            case 0:
                // When addThrowable accepts the error, the source counts as finished and drain
                // runs, as on completion.
                if (ExceptionHelper.addThrowable(parent.error, e)) {
                    parent.active.decrementAndGet();
                    parent.drain();
                    return;
                }
                // Reached when addThrowable does not take the error, which then goes to the global
                // handler instead of being dropped.
                RxPlugins.onError(e);
                return;
            case 1:
            default:
                if (ExceptionHelper.addThrowable(parent.error, e)) {
                    parent.active.decrementAndGet();
                    parent.drain();
                    return;
                }
                RxPlugins.onError(e);
                return;
        }
    }

    @Override
    public final void onNext(Object value) {
        JoinSubscription parent = this.parent;
        boolean tag = this.tag;
        switch (parent.mode) {
            case 0:
            case 1:
            default:
                // The marker and the value are offered together under the parent's lock, so items
                // from both sides cannot interleave inside one pair.
                synchronized (parent) {
                    parent.queue.offer(tag ? 1 : 2, value);
                }
                // Runs outside the lock, after the pair is queued.
                parent.drain();
                return;
        }
    }

    @Override
    public final void onSubscribe(Subscription2 subscription) {
        // Stores the subscription only once and requests Long.MAX_VALUE items, so this side is
        // never limited by demand.
        SubscriptionHelper.setOnce(this, subscription, Long.MAX_VALUE);
    }
}
