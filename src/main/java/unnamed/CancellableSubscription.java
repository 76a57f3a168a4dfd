package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CancellableSubscription extends AtomicBoolean implements Disposable {
    public final SubscriptionContainer container;
    public final ResultCallback3 observer;

    public CancellableSubscription(ResultCallback3 observer, SubscriptionContainer container) {
        this.observer = observer;
        this.container = container;
    }

    @Override // unnamed.Disposable
    public final void dispose() {
        if (compareAndSet(false, true)) {
            this.container.remove(this);
        }
    }

    @Override // unnamed.Disposable
    public final boolean isDisposed() {
        return get();
    }
}
