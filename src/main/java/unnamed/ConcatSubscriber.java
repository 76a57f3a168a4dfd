/*
 * Runs an array of sources one after another, subscribing to the next only when the previous one
 * completes. It uses its own atomic counter to drain in a loop, so sources that complete
 * synchronously do not nest calls. An error is forwarded at once and no further source is
 * subscribed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ConcatSubscriber extends AtomicInteger implements Observer {

    public final Observer downstream;

    public final Publisher[] sources;

    public final DisposableContainer disposables;

    public int index;

    public ConcatSubscriber(Observer downstream, Publisher[] sources) {
        this.downstream = downstream;
        this.sources = sources;
        this.disposables = new DisposableContainer(2);
    }

    // Subscribes to the next source in turn and completes downstream once every source has completed.
    public final void subscribeNext() {
        if (disposables.isDisposed()) {
            return;
        }
        // Only the caller that raises the counter from 0 runs the loop; a nested onComplete only
        // bumps the counter, and the loop repeats for it. With an empty array the first pass
        // completes downstream at once.
        if (getAndIncrement() == 0) {
            do {
                if (disposables.isDisposed()) {
                    return;
                }
                int i = index;
                index = i + 1;
                if (i == sources.length) {
                    downstream.onComplete();
                    return;
                }
                sources[i].subscribe(this);
            } while (decrementAndGet() != 0);
        }
    }

    @Override
    public final void onComplete() {
        subscribeNext();
    }

    @Override
    public final void onError(Throwable throwable) {
        downstream.onError(throwable);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Swaps in the current source's disposable, so the container tracks the active source.
        DisposableRefs.replace(disposables, disposable);
    }

}
