/*
 * Starts a coroutine in a shared scope and returns a DeferredFuture that receives its result.
 * startAsync launches block with async, then creates a second coroutine that awaits the deferred
 * value and uses the future as its completion. As a result, the future is completed when await
 * finishes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoroutineLauncher {

    public static final LauncherScope scopeContext;
    public static final kotlinx.coroutines.CoroutineDispatcher defaultDispatcher;

    static {
        scopeContext = new LauncherScope();
        defaultDispatcher = Dispatchers.background;
    }

    public static DeferredFuture startAsync(LaunchContext context, Function2 block) {
        // The UNDISPATCHED start mode begins running block on the calling thread before async
        // returns.
        DeferredValue deferred = kotlinx.coroutines.BuildersKt.async(CoroutineLauncher.scopeContext, context, CoroutineStartMode.UNDISPATCHED, block);

        DeferredFuture asyncCallback = new DeferredFuture(deferred);

        MethodReferenceAdapter deferredAwaitRoutine = new MethodReferenceAdapter(1, deferred, DeferredValue.class, "await", "await(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0, 28);
        ResumableContinuation startMode = new ResumableContinuation(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(deferredAwaitRoutine, asyncCallback)), CoroutineSingletons.COROUTINE_SUSPENDED);

        Unit result = Unit.INSTANCE;
        // Resuming with Unit starts the await coroutine. The future is returned at once and may
        // not be complete yet.
        startMode.resumeWith(result);
        return asyncCallback;
    }
}
