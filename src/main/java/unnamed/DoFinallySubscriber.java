/*
 * Relays a Flowable's signals to a downstream observer and runs onFinally after completion, error
 * or cancellation. The inherited flag flips from 0 to 1 before the action runs, so it runs at most
 * once even when termination and cancel both occur. When the upstream offers a
 * FusedQueueSubscription, poll, clear and isEmpty delegate to it. In synchronous fusion, an empty
 * poll counts as termination and triggers the action.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

public final class DoFinallySubscriber extends AtomicFlagSubscription implements FlowableSubscriber {
    public final ValueObserver downstream;
    public final Action onFinally;
    public FusedQueueSubscription qs;
    public boolean syncFused;
    public Subscription2 upstream;

    public DoFinallySubscriber(ValueObserver valueObserver, Action action) {
        this.downstream = valueObserver;
        this.onFinally = action;
    }

    @Override
    public final void cancel() {
        // Upstream is cancelled first, and only then does the finally action run.
        this.upstream.cancel();
        runFinally();
    }

    @Override
    public final void clear() {
        this.qs.clear();
    }

    @Override
    public final boolean isEmpty() {
        return this.qs.isEmpty();
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
        runFinally();
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
        runFinally();
    }

    @Override
    public final void onNext(Object obj) {
        this.downstream.onNext(obj);
    }

    @Override
    public final void onSubscribe(Subscription2 subscription) {
        // Only a valid first subscription is kept; qs stays null for a non-fusable upstream, so
        // the queue methods are usable only after fusion succeeds.
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            if (subscription instanceof FusedQueueSubscription) {
                this.qs = (FusedQueueSubscription) subscription;
            }
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final Object poll() {
        Object poll = this.qs.poll();
        // In synchronous fusion a null from poll means the source is exhausted and no onComplete
        // will follow, so the action must run here.
        if (poll == null && this.syncFused) {
            runFinally();
        }
        return poll;
    }

    @Override
    public final void request(long j) {
        this.upstream.request(j);
    }

    @Override
    public final int requestFusion(int i) {
        FuseableQueue fuseableQueue = this.qs;
        // Fusion is refused when bit 4 of the requested mode is set or no queue exists; otherwise
        // upstream's answer is returned, and a result of 1 marks synchronous mode.
        if (fuseableQueue != null && (i & 4) == 0) {
            int requestFusion = fuseableQueue.requestFusion(i);
            if (requestFusion != 0) {
                this.syncFused = requestFusion == 1;
            }
            return requestFusion;
        }
        return 0;
    }

    public final void runFinally() {
        // Only the first caller wins the 0-to-1 swap; an exception from the action is rethrown if
        // fatal and otherwise sent to the global error hook, not to the caller.
        if (compareAndSet(0, 1)) {
            try {
                this.onFinally.run();
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                ErrorHooks.onError(th);
            }
        }
    }
}
