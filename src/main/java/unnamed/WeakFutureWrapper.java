/*
 * ListenableFuture facade over a CompleterFuture that forwards every read, listener and
 * setException call to it, while keeping only a weak reference to the FutureCompleter that owns
 * it. Cancelling is the only call with extra work: a successful cancel clears the owner's tag and
 * resolver and sets the owner's future to null, provided the owner is still reachable.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakFutureWrapper implements ListenableFuture {
    public final CompleterFuture delegateFuture;
    public final WeakReference ownerRef;

    public WeakFutureWrapper(FutureCompleter owner) {
        // The delegate is given this wrapper at construction, so the two refer to each other.
        CompleterFuture resolver = new CompleterFuture(this);
        this.delegateFuture = resolver;
        this.ownerRef = new WeakReference(owner);
    }

    public final boolean setException(Throwable t) {
        return this.delegateFuture.setException(t);
    }

    @Override
    public final void addListener(Runnable listener, Executor exec) {
        this.delegateFuture.addListener(listener, exec);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The owner is read before cancelling, so a completer that has been collected simply skips
        // the cleanup; a cancel that returns false leaves the owner untouched.
        FutureCompleter owner = (FutureCompleter) this.ownerRef.get();
        boolean cancelled = this.delegateFuture.cancel(mayInterruptIfRunning);
        if (cancelled && owner != null) {
            owner.tag = null;
            owner.resolver = null;
            owner.future.set(null);
        }
        return cancelled;
    }

    @Override
    public final Object get() throws ExecutionException, InterruptedException {
        return this.delegateFuture.get();
    }

    @Override
    public final boolean isCancelled() {
        return this.delegateFuture.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegateFuture.isDone();
    }

    @Override
    public final String toString() {
        return this.delegateFuture.toString();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        return this.delegateFuture.get(timeout, unit);
    }
}
