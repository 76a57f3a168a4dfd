/*
 * Forwards events from an upstream source to a downstream sink, disposing the shared composite on
 * a terminal event before the downstream is told of completion or error.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AutoDisposingObserver extends AtomicBoolean implements Observer2 {
    public Disposable upstream;
    public final ObserverSink downstream;
    public final CompositeDisposable disposables;

    public AutoDisposingObserver(ObserverSink downstream, CompositeDisposable disposables) {
        this.downstream = downstream;
        this.disposables = disposables;
    }

    @Override
    public final void onComplete() {
        this.disposables.dispose();
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable t) {
        this.disposables.dispose();
        this.downstream.onError(t);
    }

    @Override
    public final void onNext(Object t) {
        // Items pass straight through without touching the disposables.
        this.downstream.onNext(t);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Only when validate accepts d is it kept as upstream and placed in slot 0 of the
        // composite.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.disposables.setResource(0, d);
        }

    }
}
