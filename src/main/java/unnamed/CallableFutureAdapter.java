/*
 * Adapts one of two targets to Guava's AsyncCallable, with the kind code fixed at construction
 * choosing the behaviour. With kind 0 the target is a ClosingFuture: call registers a new
 * DeferredCloserHandle on its closeables with the direct executor, then throws. With any other
 * kind the target is a plain Callable, which call runs on the calling thread and wraps in an
 * already-completed future.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ClosingFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Callable;

public final class CallableFutureAdapter implements AsyncCallable {
    /**
     * Selects the branch in both call and toString: 0 means the target is a ClosingFuture, and any
     * other value means a Callable.
     */
    public final int kind;
    public final Object target;

    public CallableFutureAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final ListenableFuture call() throws Exception {
        switch(this.kind) {
            case 0: {
                // Always fails; the closer is still registered with the future's closeables.
                DeferredCloserHandle closer = new DeferredCloserHandle();
                try {
                    throw null;
                }
                finally {
                    ((ClosingFuture)this.target).closeables.a(closer, MoreExecutors.directExecutor());
                }
            }
            default: {
                // The Callable runs synchronously here, so an exception it throws propagates out
                // of call rather than being captured in a failed future.
                return Futures.immediateFuture(((Callable)this.target).call());
            }
        }
    }

    @Override
    public final String toString() {
        switch(this.kind) {
            case 0: {
                throw null;
            }
            default: {
                return ((Callable)this.target).toString();
            }
        }
    }
}
