/*
 * Runnable that sends a growing counter to an observer on each run. The inherited AtomicReference
 * holds its disposed state, which DisposableHelper manages.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class IntervalEmitter extends AtomicReference implements Disposable, Runnable {
    public long index;
    public final Observer2 downstream;

    public IntervalEmitter(Observer2 observer2) {
        this.downstream = observer2;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The current index is emitted before it is incremented, so runs yield 0, 1, 2 and so on.
        // Once disposed, runs do nothing.
        if (get() != DisposableHelper.DISPOSED) {
            Observer2 observer2 = this.downstream;
            Long valueOf = this.index;
            this.index = valueOf + 1;
            observer2.onNext(valueOf);
        }
    }
}
