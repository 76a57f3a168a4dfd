/*
 * Holds back the most recent items in its own deque and passes older ones on. Each new item, once
 * the deque holds maxSize, first emits the oldest, so the last maxSize items never reach the
 * downstream.
 */
package unnamed;

import java.util.ArrayDeque;

public final class SlidingBufferObserver extends ArrayDeque implements Observer2, Disposable {
    public final int description;
    public final Observer2 lifecycle;
    public Disposable upstream;

    public SlidingBufferObserver(Observer2 observer, int maxSize) {
        super(maxSize);
        this.lifecycle = observer;
        this.description = maxSize;
    }

    @Override // unnamed.Disposable
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override // unnamed.Disposable
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override // unnamed.Observer2
    public final void onComplete() {
        this.lifecycle.onComplete();
    }

    @Override // unnamed.Observer2
    public final void onError(Throwable e) {
        this.lifecycle.onError(e);
    }

    @Override // unnamed.Observer2
    public final void onNext(Object item) {
        if (this.description == size()) {
            this.lifecycle.onNext(poll());
        }
        offer(item);
    }

    @Override // unnamed.Observer2
    public final void onSubscribe(Disposable d) {
        // validate rejects a second upstream, and passing this downstream routes dispose to the
        // upstream.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.lifecycle.onSubscribe(this);
        }
    }
}
