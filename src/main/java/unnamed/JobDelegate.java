/*
 * Wraps one ChatwootInitJob and exposes it through the DeferredJob interface, forwarding each job,
 * deferred and coroutine-context call to it and returning its result unchanged. Every method
 * switches on classId, and in each one case 0 and the default make the same call. getCompleted and
 * await reach the delegate through a cast to CompletableJobState and throw ClassCastException if
 * it is not one; all other methods use the delegate's own type. The wrapper holds no state besides
 * its two final fields, so all job state lives in the delegate.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

public final class JobDelegate implements DeferredJob {
    /**
     * Only selects a switch branch; with the branches as they stand, any value yields the same
     * call.
     */
    public final int classId;
    /**
     * Shared with anyone else holding the job, so cancelling or completing it elsewhere shows
     * through every method here.
     */
    public final ChatwootInitJob delegate;

    /**
     * Arguments come delegate first and id second, the reverse of the field declarations.
     */
    public JobDelegate(ChatwootInitJob delegate, int classId) {
        this.classId = classId;
        this.delegate = delegate;
    }

    @Override // unnamed.DeferredJob
    public final Object getCompleted() {
        switch (this.classId) {
            case 0:
                // Uses the coroutines-internal accessor for the completed value, which requires
                // the delegate to also be a CompletableJobState.
                return ((CompletableJobState) this.delegate).getCompletedInternal$kotlinx_coroutines_core();
            default:
                return ((CompletableJobState) this.delegate).getCompletedInternal$kotlinx_coroutines_core();
        }
    }

    @Override // unnamed.CancellableJob
    public final ChildJobHandle attachChild(ChildJobNode child) {
        switch (this.classId) {
            case 0:
                return this.delegate.attachChild(child);
            default:
                return this.delegate.attachChild(child);
        }
    }

    @Override // unnamed.DeferredJob
    public final Object await(Continuation continuation) {
        switch (this.classId) {
            case 0:
                CompletableJobState completableJobState = (CompletableJobState) this.delegate;
                // The result is returned as is, so when awaitInternal returns COROUTINE_SUSPENDED
                // that marker reaches the caller, as the suspend calling convention requires.
                Object result = completableJobState.awaitInternal(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            default:
                CompletableJobState completableJobState2 = (CompletableJobState) this.delegate;
                Object result2 = completableJobState2.awaitInternal(continuation);
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result2;
        }
    }

    @Override // unnamed.CancellableJob
    public final void cancel(CancellationException cancellationException) {
        switch (this.classId) {
            case 0:
                // Cancellation goes straight to the delegate, with a null cause passed on
                // unchanged.
                this.delegate.cancel(cancellationException);
                break;
            default:
                this.delegate.cancel(cancellationException);
                break;
        }
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final Object fold(Object initial, Function2 operation) {
        switch (this.classId) {
            case 0:
                // fold, get, minusKey and plus return the delegate's results untouched; the
                // wrapper never inserts itself into a context it returns.
                return this.delegate.fold(initial, operation);
            default:
                return this.delegate.fold(initial, operation);
        }
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineElement get(ContextKey key) {
        switch (this.classId) {
            case 0:
                return this.delegate.get(key);
            default:
                return this.delegate.get(key);
        }
    }

    @Override // unnamed.CancellableJob
    public final CancellationException getCancellationException() {
        switch (this.classId) {
            case 0:
                // getCancellationException and getCompletionExceptionOrNull both read from the
                // delegate, so their values follow its state at the time of the call.
                return this.delegate.getCancellationException();
            default:
                return this.delegate.getCancellationException();
        }
    }

    @Override // unnamed.CancellableJob
    public final Sequence getChildren() {
        switch (this.classId) {
            case 0:
                return this.delegate.getChildren();
            default:
                return this.delegate.getChildren();
        }
    }

    @Override // unnamed.DeferredJob
    public final Throwable getCompletionExceptionOrNull() {
        switch (this.classId) {
            case 0:
                return this.delegate.getCompletionExceptionOrNull();
            default:
                return this.delegate.getCompletionExceptionOrNull();
        }
    }

    @Override // unnamed.CoroutineElement
    public final ContextKey getKey() {
        switch (this.classId) {
            case 0:
                // Reports the delegate's key; the wrapper has no key of its own.
                return this.delegate.getKey();
            default:
                return this.delegate.getKey();
        }
    }

    @Override // unnamed.CancellableJob
    public final CompletionHandle invokeOnCompletion(Function1 handler) {
        switch (this.classId) {
            case 0:
                // Handlers are registered on the delegate, and the handle it returns is passed
                // back as is.
                return this.delegate.invokeOnCompletion(handler);
            default:
                return this.delegate.invokeOnCompletion(handler);
        }
    }

    @Override // unnamed.CancellableJob
    public final boolean isActive() {
        switch (this.classId) {
            case 0:
                // isActive, isCancelled and isCompleted are read live from the delegate on each
                // call; nothing is cached.
                return this.delegate.isActive();
            default:
                return this.delegate.isActive();
        }
    }

    @Override // unnamed.CancellableJob
    public final boolean isCancelled() {
        switch (this.classId) {
            case 0:
                return this.delegate.isCancelled();
            default:
                return this.delegate.isCancelled();
        }
    }

    @Override // unnamed.CancellableJob
    public final boolean isCompleted() {
        switch (this.classId) {
            case 0:
                return this.delegate.isCompleted();
            default:
                return this.delegate.isCompleted();
        }
    }

    @Override // unnamed.CancellableJob
    public final Object join(Continuation continuation) {
        switch (this.classId) {
            case 0:
                // join forwards the continuation, so suspension and resumption are handled
                // entirely by the delegate.
                return this.delegate.join(continuation);
            default:
                return this.delegate.join(continuation);
        }
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext minusKey(ContextKey key) {
        switch (this.classId) {
            case 0:
                return this.delegate.minusKey(key);
            default:
                return this.delegate.minusKey(key);
        }
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        switch (this.classId) {
            case 0:
                return this.delegate.plus(coroutineContext);
            default:
                return this.delegate.plus(coroutineContext);
        }
    }

    @Override // unnamed.CancellableJob
    public final boolean start() {
        switch (this.classId) {
            case 0:
                // Returns the delegate's answer, so repeated start calls report whatever the
                // delegate reports.
                return this.delegate.start();
            default:
                return this.delegate.start();
        }
    }

    @Override // unnamed.CancellableJob
    public final CompletionHandle invokeOnCompletion(boolean cancellingOnly, boolean immediate, Function1 handler) {
        switch (this.classId) {
            case 0:
                // Forwards cancellingOnly, immediate and handler in the order they arrive.
                return this.delegate.invokeOnCompletion(cancellingOnly, immediate, handler);
            default:
                return this.delegate.invokeOnCompletion(cancellingOnly, immediate, handler);
        }
    }
}
