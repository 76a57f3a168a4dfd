/*
 * Inner observer for a coordinator that merges single results. It extends AtomicReference to hold
 * its own subscription's disposable, stores a success value in a volatile field and then asks the
 * parent to drain. An error counts only while this observer is still the parent's current inner
 * one. In that case the error is added to the parent's error collection and, unless errors are
 * delayed, the upstream and the inner observer are disposed before the drain.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerSingleObserver extends AtomicReference<Disposable> implements ResultCallback3 {
    public final SingleMergeCoordinator parent;
    public volatile Object result;

    public InnerSingleObserver(SingleMergeCoordinator singleMergeCoordinator) {
        this.parent = singleMergeCoordinator;
    }

    @Override
    public final void onError(Throwable th) {
        SingleMergeCoordinator singleMergeCoordinator = this.parent;
        AtomicReference<InnerSingleObserver> atomicReference = singleMergeCoordinator.inner;
        // Only the parent's current inner observer may report; a replaced one hands the error to the global handler.
        while (!atomicReference.compareAndSet(this, null)) {
            if (atomicReference.get() != this) {
                ErrorReporter.onError(th);
                return;
            }
        }
        // A false result means the error container no longer accepts errors, so this error goes to
        // the global handler and no drain follows.
        if (!ExceptionHelper.addThrowable(singleMergeCoordinator.errors, th)) {
            ErrorReporter.onError(th);
            return;
        }
        if (!singleMergeCoordinator.delayErrors) {
            singleMergeCoordinator.upstream.dispose();
            singleMergeCoordinator.disposeInner();
        }
        singleMergeCoordinator.drain();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // setOnce lets the disposable be stored only once.
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The value is written before drain runs; the field is volatile, so the drain loop sees
        // it.
        this.result = obj;
        this.parent.drain();
    }
}
