/*
 * Relays upstream signals to a downstream observer and disposes an extra Disposable once the
 * stream completes, errors or is cancelled. onSubscribe must run first, because request and cancel
 * use the upstream it stores.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

public final class DisposeOnTerminateSubscriber implements FlowableSubscriber, Subscription2 {
    public final ValueObserver downstream;
    public final Disposable disposable;
    public Subscription2 upstream;


    public DisposeOnTerminateSubscriber(ValueObserver actualSubscriber, Disposable disposable) {
        this.downstream = actualSubscriber;
        this.disposable = disposable;
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
        this.disposable.dispose();
    }

    @Override
    public final void onComplete() {
        // Downstream is notified before disposal, so the disposable is still live while the
        // terminal signal is handled.
        this.downstream.onComplete();
        this.disposable.dispose();
    }

    @Override
    public final void onError(Throwable t) {
        this.downstream.onError(t);
        this.disposable.dispose();
    }

    @Override
    public final void onNext(Object v) {
        this.downstream.onNext(v);
    }

    @Override
    public final void onSubscribe(Subscription2 s) {
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            // Passes itself rather than the upstream, so a downstream cancel also disposes the
            // extra resource.
            this.downstream.onSubscribe(this);
        }

    }

    @Override
    public final void request(long n) {
        this.upstream.request(n);
    }
}
