/*
 * Observer for the inner source that a FlatMapCompletableObserver is currently tracking in its
 * innerRef. On completion or error it first clears innerRef, but only if innerRef still points to
 * this instance. It then uses the parent's done and delayErrors flags to decide whether to finish
 * the downstream now or leave that to the parent. Errors collect in the parent's shared errors
 * holder, which terminate drains for the final signal.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerObserver extends AtomicReference implements Observer {

    public final FlatMapCompletableObserver parent;

    public InnerObserver(FlatMapCompletableObserver flatMapCompletableObserver) {
        this.parent = flatMapCompletableObserver;
    }

    @Override
    public final void onComplete() {
        FlatMapCompletableObserver parent = this.parent;
        AtomicReference innerRef = parent.innerRef;
        do {
            // If another inner has replaced this one, the CAS fails and the loop ends once
            // innerRef no longer holds this instance, so the signal is ignored.
            if (innerRef.compareAndSet(this, null)) {
                // While the parent's upstream is still running, completion of this inner is not
                // terminal; the parent finishes the downstream later.
                if (!parent.done) {
                    return;
                }

                AtomicHolder errors = parent.errors;
                errors.getClass();
                Throwable error = ExceptionHelper.terminate(errors);
                Observer downstream = parent.downstream;
                // No gathered error means the downstream completes normally.
                if(error == null) {
                    downstream.onComplete();
                    return;
                }

                downstream.onError(error);
                return;
            }
        }while(innerRef.get() == this);
    }

    @Override
    public final void onError(Throwable t) {
        FlatMapCompletableObserver parent = this.parent;
        AtomicReference innerRef = parent.innerRef;
        do {
            if (innerRef.compareAndSet(this, null)) {
                AtomicHolder holder = parent.errors;
                holder.getClass();
                boolean added = ExceptionHelper.addThrowable(holder, t);
                // The holder refused the error, so it goes to RxJavaPlugins instead of downstream.
                if(!added) {
                    RxJavaPlugins.onError(t);
                    return;
                }

                boolean delayErrors = parent.delayErrors;
                if(!delayErrors) {
                    parent.dispose();
                    holder = parent.errors;
                    holder.getClass();
                    t = ExceptionHelper.terminate(holder);
                    // TERMINATED means the holder was already drained, so no second onError is
                    // sent.
                    if(t == ExceptionHelper.TERMINATED) {
                        return;
                    }

                    parent.downstream.onError(t);
                    return;
                }

                if(!parent.done) {
                    return;
                }

                holder = parent.errors;
                holder.getClass();
                t = ExceptionHelper.terminate(holder);
                parent.downstream.onError(t);
                return;
            }
        }while(innerRef.get() == this);
        // Reached only when this inner was no longer current, so the error goes to RxJavaPlugins.
        RxJavaPlugins.onError(t);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce(this, disposable);
    }
}
