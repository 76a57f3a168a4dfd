package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResourceObserver extends AtomicReference implements Observer2, Lifecycled {
    public final int kind;
    public final long delay;
    public final Object owner;

    public ResourceObserver(long delay, TimeoutHandler handler) {
        this.kind = 1;
        this.delay = delay;
        this.owner = handler;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                DisposableStates.dispose(this);
                return;
            default:
                DisposableStates.dispose(this);
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                return get() == DisposableStates.DISPOSED;
            default:
                return DisposableStates.isDisposed((Lifecycled) get());
        }
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                if (get() != DisposableStates.DISPOSED) {
                    lazySet(DisposableStates.DISPOSED);
                    ((BoundaryParent) this.owner).close(this, this.delay);
                    return;
                }
                return;
            default:
                if (get() != DisposableStates.DISPOSED) {
                    lazySet(DisposableStates.DISPOSED);
                    ((TimeoutHandler) this.owner).onTimeout(this.delay);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(Throwable error) {
        switch (this.kind) {
            case 0:
                if (get() != DisposableStates.DISPOSED) {
                    lazySet(DisposableStates.DISPOSED);
                    BoundaryParent parent = (BoundaryParent) this.owner;
                    DisposableStates.dispose(parent.upstream);
                    parent.activeObservers.delete(this);
                    parent.onError(error);
                    return;
                }
                ErrorPlugins.onError(error);
                return;
            default:
                if (get() != DisposableStates.DISPOSED) {
                    lazySet(DisposableStates.DISPOSED);
                    ((TimeoutHandler) this.owner).onTimeoutError(this.delay, error);
                    return;
                }
                ErrorPlugins.onError(error);
                return;
        }
    }

    @Override
    public final void onNext(Object value) {
        switch (this.kind) {
            case 0:
                Lifecycled lifecycled = (Lifecycled) get();
                DisposableStates disposedState = DisposableStates.DISPOSED;
                if (lifecycled != disposedState) {
                    lazySet(disposedState);
                    lifecycled.dispose();
                    ((BoundaryParent) this.owner).close(this, this.delay);
                    return;
                }
                return;
            default:
                Lifecycled current = (Lifecycled) get();
                DisposableStates disposed = DisposableStates.DISPOSED;
                if (current != disposed) {
                    current.dispose();
                    lazySet(disposed);
                    ((TimeoutHandler) this.owner).onTimeout(this.delay);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onSubscribe(Lifecycled lifecycled) {
        switch (this.kind) {
            case 0:
                DisposableStates.setOnce(this, lifecycled);
                return;
            default:
                DisposableStates.setOnce(this, lifecycled);
                return;
        }
    }

    public ResourceObserver(BoundaryParent parent, long delay) {
        this.kind = 0;
        this.owner = parent;
        this.delay = delay;
    }
}
