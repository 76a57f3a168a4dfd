/*
 * Disposable handle that ties a downstream observer to a CompletableCache, and detaches itself
 * from that cache when disposed.
 */
package unnamed;

import io.reactivex.internal.operators.completable.CompletableCache;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheDisposable extends AtomicBoolean implements Disposable {
    public final CompletableCache cache;
    public final Observer observer;

    public CacheDisposable(CompletableCache cache, Observer downstream) {
        this.cache = cache;
        this.observer = downstream;
    }

    @Override
    public final void dispose() {
        // The atomic false-to-true switch lets only the first dispose call, even among racing
        // threads, remove this handle from the cache.
        if (compareAndSet(false, true)) {
            this.cache.remove(this);
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.get();
    }
}
