/*
 * Forwards every signal between upstream and the downstream cw2, and runs onFinally when the
 * sequence ends by completion, error, cancel or, under synchronous fusion, a drained queue.
 * onSubscribe must come first: it records upstream, keeps the subscription as the queue when it is
 * an faa, and hands this object downstream so that requests, cancels and queue calls come back
 * here.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
public final class DoFinallySubscriber2
extends wr0
implements cw2 {
    public final cw2 downstream;
    public final y5 onFinally;
    public faa queue;
    public boolean syncFused;
    public i3c upstream;

    public DoFinallySubscriber2(cw2 cw22, y5 action) {
        this.downstream = cw22;
        this.onFinally = action;
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
        this.runFinally();
    }

    @Override
    public final void clear() {
        this.queue.clear();
    }

    @Override
    public final boolean d(Object object) {
        return this.downstream.d(object);
    }

    @Override
    public final boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public final void onComplete() {
        // Downstream gets the terminal signal before the action runs, and onError keeps the same
        // order, while cancel stops upstream before running the action.
        this.downstream.onComplete();
        this.runFinally();
    }

    @Override
    public final void onError(Throwable throwable) {
        this.downstream.onError(throwable);
        this.runFinally();
    }

    @Override
    public final void onNext(Object object) {
        this.downstream.onNext(object);
    }

    @Override
    public final void onSubscribe(i3c subscription) {
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            if (subscription instanceof faa) {
                this.queue = (faa)subscription;
            }
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final Object poll() {
        Object object = this.queue.poll();
        // In synchronous fusion a null poll means the source is exhausted, so this is where the
        // sequence ends.
        if (object == null && this.syncFused) {
            this.runFinally();
        }
        return object;
    }

    @Override
    public final void request(long l) {
        this.upstream.request(l);
    }

    @Override
    public final int requestFusion(int n) {
        eaa eaa2 = this.queue;
        // Fusion across an asynchronous boundary is refused
        if (eaa2 != null && (n & 4) == 0) {
            int n2 = eaa2.requestFusion(n);
            if (n2 != 0) {
                boolean bl2 = n2 == 1;
                this.syncFused = bl2;
            }
            return n2;
        }
        return 0;
    }

    // Runs the finally action at most once
    public final void runFinally() {
        // Only the first caller to move the inherited state from 0 to 1 runs the action. An
        // exception thrown by the action goes to caa.O and mod.J instead of to the caller.
        if (this.compareAndSet(0, 1)) {
            try {
                this.onFinally.run();
                return;
            }
            catch (Throwable throwable) {
                caa.O(throwable);
                mod.J(throwable);
                return;
            }
        }
    }
}
