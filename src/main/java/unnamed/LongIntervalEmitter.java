/*
 * Emits consecutive Long values from start to end inclusive to an observer, one per run call, and
 * then completes; the inherited AtomicReference holds its disposed state.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LongIntervalEmitter extends AtomicReference<Disposable> implements Disposable, Runnable {
    public long current;
    public final long end;
    public final Observer observer;

    public LongIntervalEmitter(Observer observer, long start, long end) {
        this.observer = observer;
        this.current = start;
        this.end = end;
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
        if (!isDisposed()) {
            long j = this.current;
            this.observer.onNext(Long.valueOf(j));
            // With start 3 and end 5, three runs emit 3, 4 and 5; the third run disposes before
            // calling onComplete.
            if (j == this.end) {
                DisposableHelper.dispose(this);
                this.observer.onComplete();
                return;
            }
            this.current = j + 1;
        }
    }
}
