/*
 * Observer that relays to a downstream and, when the current upstream completes, subscribes to the
 * stored Subscribable to continue. The live upstream's Disposable sits in the inherited
 * AtomicReference, so dispose and isDisposed act on whichever upstream is current. Kinds differ
 * only in onComplete: kind 0 subscribes at once with a StreamCounters built from 6, this and the
 * downstream. Other kinds first swap the stored disposable to null and subscribe only if that
 * succeeds. Errors and successes go straight to the downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResumableObserver extends AtomicReference<Object> implements Observer, Disposable, DownstreamObserver {
    /**
     * Only onComplete depends on it; the other switches run the same code in both branches.
     */
    public final int kind;
    public final DownstreamObserver downstream;
    public final Subscribable source;

    public ResumableObserver(DownstreamObserver downstreamObserver, Subscribable subscribable, int kind) {
        this.kind = kind;
        this.downstream = downstreamObserver;
        this.source = subscribable;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                DisposableHelper.dispose(this);
                break;
            default:
                DisposableHelper.dispose(this);
                break;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                return DisposableHelper.isDisposed((Disposable) get());
            default:
                return DisposableHelper.isDisposed((Disposable) get());
        }
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                this.source.subscribe(new StreamCounters(6, this, this.downstream));
                break;
            default:
                Disposable disposable = (Disposable) get();
                // Resubscribes only if dispose has not stored DISPOSED. Setting the slot to null
                // lets the next subscription's setOnce store its disposable, and a failed
                // compareAndSet means a concurrent change won, so nothing is subscribed.
                if (disposable != DisposableHelper.DISPOSED && compareAndSet(disposable, null)) {
                    this.source.subscribe(new StreamCounters(10, this.downstream, this));
                }
                break;
        }
    }

    @Override
    public final void onError(Throwable error) {
        switch (this.kind) {
            case 0:
                this.downstream.onError(error);
                break;
            default:
                this.downstream.onError(error);
                break;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (this.kind) {
            case 0:
                // The downstream receives this wrapper as its disposable only when setOnce
                // succeeds.
                if (DisposableHelper.setOnce(this, disposable)) {
                    this.downstream.onSubscribe(this);
                }
                break;
            default:
                if (DisposableHelper.setOnce(this, disposable)) {
                    this.downstream.onSubscribe(this);
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object value) {
        this.downstream.onSuccess(value);
    }
}
