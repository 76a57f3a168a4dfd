/*
 * Applies mapper to each item from upstream and passes the non-null result downstream, forwarding
 * request and cancel straight to upstream. The done flag makes the first terminal signal the last
 * one: later items are dropped and later errors go to mod.reportError instead of downstream.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
public final class MapSubscriber implements TrySubscriber, Subscription2 {
    public boolean done;
    public final TrySubscriber downstream;
    public final Mapper mapper;
    public Subscription2 upstream;

    public MapSubscriber(TrySubscriber downstream, Mapper mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final boolean tryOnNext(Object obj) {
        // Returns false without calling downstream once done, and also when mapping fails;
        // otherwise the result is whatever downstream.tryOnNext reports.
        if (this.done) {
            return false;
        }
        Object mapped;
        try {
            mapped = this.mapper.apply(obj);
            ComposeUtils.requireNonNull(mapped, "The mapper returned a null value");
        } catch (Throwable th) {
            caa.throwIfFatal(th);
            // Cancelling upstream before onError stops further items; onError then sets done, so
            // anything still arriving is ignored.
            cancel();
            onError(th);
            return false;
        }
        return this.downstream.tryOnNext(mapped);
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        if (this.done) {
            mod.reportError(th);
            return;
        }
        this.done = true;
        this.downstream.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        if (this.done) {
            return;
        }
        Object mapped;
        try {
            mapped = this.mapper.apply(obj);
            ComposeUtils.requireNonNull(mapped, "The mapper returned a null value");
        } catch (Throwable th) {
            caa.throwIfFatal(th);
            cancel();
            onError(th);
            return;
        }
        this.downstream.onNext(mapped);
    }

    @Override
    public final void onSubscribe(Subscription2 subscription2) {
        // validate refuses a second subscription, which never replaces upstream. cancel and
        // request must only be called after this succeeds, since both dereference upstream.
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
