/*
 * Single-value inner observer of a flat-map parent. Success stores the value and drains, while
 * completion or error first removes it from the parent's inners slot. It holds its own Disposable
 * as an AtomicReference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerSingleObserver2 extends AtomicReference implements DownstreamObserver {
    public final FlatMapParent parent;
    public volatile Object value;

    public InnerSingleObserver2(FlatMapParent flatMapParent) {
        this.parent = flatMapParent;
    }

    @Override
    public final void onComplete() {
        FlatMapParent flatMapParent;
        AtomicReference atomicReference;
        do {
            atomicReference = (flatMapParent = this.parent).inners;
            // On completion, only the observer still installed in inners clears it and drains. If
            // another observer has replaced it, the loop ends and the completion is ignored.
            if (atomicReference.compareAndSet(this, null)) {
                flatMapParent.drain();
                return;
            }
        } while (atomicReference.get() == this);
    }

    @Override
    public final void onError(Throwable th) {
        FlatMapParent flatMapParent;
        AtomicReference atomicReference;
        do {
            atomicReference = (flatMapParent = this.parent).inners;
            if (atomicReference.compareAndSet(this, null)) {
                // If the error cannot be recorded, or this observer is no longer the current
                // inner, the error goes to PluginHooks.onError instead.
                if (ExceptionHelper.addThrowable(flatMapParent.errors, th)) {
                    if (!flatMapParent.delayErrors) {
                        flatMapParent.upstream.cancel();
                        flatMapParent.cancel();
                    }
                    flatMapParent.drain();
                    return;
                }
                break;
            }
        } while (atomicReference.get() == this);
        PluginHooks.onError(th);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableUtils.setOnce(this, disposable);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The value is volatile and is written before drain, so the draining thread sees it.
        this.value = obj;
        this.parent.drain();
    }
}
