/*
 * Observer that passes exactly one item downstream: the one at the zero-based position index.
 * count tracks how many items have gone by. On a match, the upstream is disposed and the item goes
 * to onSuccess. done makes sure later events are dropped, except late errors, which go to the
 * global handler.
 */
package unnamed;

public final class ElementAtObserver implements Observer2, Disposable {
    /**
     * Number of items skipped so far; it stops growing once the target item is delivered.
     */
    public long count;
    /**
     * Set on the first terminal outcome; after that, onNext and onComplete are ignored.
     */
    public boolean done;
    public final DownstreamObserver downstream;
    public final long index;
    /**
     * Set in onSubscribe; dispose and isDisposed dereference it, so they must not run before
     * subscription.
     */
    public Disposable upstream;

    public ElementAtObserver(DownstreamObserver observer, long index) {
        this.downstream = observer;
        this.index = index;
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    /**
     * If upstream ends before index is reached, only onComplete is forwarded and no item is
     * delivered.
     */
    @Override
    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable error) {
        // A second error after a terminal event cannot be sent downstream, so it goes to
        // GlobalErrorHandler.
        if (this.done) {
            GlobalErrorHandler.handle(error);
            return;
        }
        this.done = true;
        this.downstream.onError(error);
    }

    /**
     * With index 2 and items a, b, c: count goes from 0 to 1 to 2, and c is delivered.
     */
    @Override
    public final void onNext(Object item) {
        if (!this.done) {
            long current = this.count;
            if (current == this.index) {
                this.done = true;
                // Disposing before onSuccess stops further upstream emissions once the answer is
                // known.
                this.upstream.dispose();
                this.downstream.onSuccess(item);
                return;
            }
            // Only non-matching items advance the counter, so count never passes index.
            this.count = current + 1;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // A second subscription is refused when validate fails, and downstream then gets no extra
        // onSubscribe.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }
}
