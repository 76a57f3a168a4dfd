/*
 * Runs a two-argument suspend block as a coroutine that uses itself as the block's receiver and
 * completion.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.intrinsics.CancellableKt;

// the block is created unstarted and only dispatched once the coroutine starts
public final class CoroutineStarter extends CoroutineBase {
    public final Continuation continuation;

    public CoroutineStarter(CoroutineContext coroutineContext, Function2 function2) {
        super(coroutineContext, true, false);
        // this is passed as both receiver and completion, so the block's outcome completes this
        // coroutine.
        this.continuation = IntrinsicsKt.createCoroutineUnintercepted(function2, this, this);
    }

    @Override
    public final void onStart() {
        // startCoroutineCancellable dispatches through the context's interceptor; a continuation
        // may be resumed only once, so onStart must not start it twice.
        CancellableKt.startCoroutineCancellable(this.continuation, this);
    }
}
