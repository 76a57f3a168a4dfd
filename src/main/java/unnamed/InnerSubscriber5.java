/*
 * Inner observer that feeds one source's items to a parent, which drains them. Its own upstream
 * Disposable is held as its AtomicReference value. Items are buffered in queue unless the source
 * is fused, and parent.drain runs after every signal. done tells the parent this source has
 * finished, and errors go to the parent's shared error holder.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerSubscriber5 extends AtomicReference<Disposable> implements Observer2, Disposable {
    public final ParentObserver parent;
    public final int prefetch;
    public volatile boolean done;
    public int sourceMode;
    public SimpleQueue queue;

    public InnerSubscriber5(ParentObserver parent, int prefetch) {
        this.parent = parent;
        this.prefetch = prefetch;
    }

    @Override
    public void onSubscribe(Disposable s) {
        // setOnce rejects a second subscription, so the queue is set up only once.
        if (DisposableHelper.setOnce(this, s)) {
            if (s instanceof QueueDisposable) {
                QueueFuseable qd = (QueueDisposable) s;

                // requests any fusion mode; 1 means synchronous, 2 asynchronous
                int m = qd.requestFusion(3);
                if (m == 1) {
                    sourceMode = m;
                    queue = qd;
                    done = true;
                    // Synchronous fusion means the queue already holds everything, so the source
                    // counts as done and draining starts at once.
                    parent.drain();
                    return;
                }
                if (m == 2) {
                    sourceMode = m;
                    queue = qd;

                    return;
                }
            }

            int capacity = -prefetch;
            // Prefetch 16 gives capacity -16, so a linked queue sized 16 is used; prefetch 0 gives
            // an array queue of 0.
            queue = capacity < 0 ? new SpscLinkedArrayQueue(-capacity) : new SpscArrayQueue(capacity);
        }
    }

    @Override
    public void onNext(Object t) {
        if (sourceMode == 0) {
            queue.offer(t);
            parent.drain();
        } else {
            // In fused mode the value is ignored, and the parent polls the fused queue instead.
            parent.drain();
        }
    }

    @Override
    public void onError(Throwable t) {
        ParentObserver p = parent;
        if (ExceptionHelper.addThrowable(p.errors, t)) {
            if (p.errorMode == ErrorMode.IMMEDIATE) {
                p.upstream.dispose();
            }
            done = true;
            p.drain();
        } else {
            // When addThrowable rejects the error, it goes to the global RxJava error handler
            // instead.
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        done = true;
        parent.drain();
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
