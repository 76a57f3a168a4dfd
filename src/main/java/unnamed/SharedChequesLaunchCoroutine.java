/*
 * Coroutine body that, when run in a scope, launches a SharedChequesLoader for the given
 * FragmentSharedChequesList on the main dispatcher and finishes without suspending. The kind field
 * picks which loader variant is launched: 0 launches loader kind 0, and any other value launches
 * loader kind 1. create builds a fresh instance carrying the same fragment and kind and stores the
 * scope in it. invoke calls create and then runs invokeSuspend right away, so each call works on a
 * new copy rather than on this one.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import net.galrevo.booking.ui.sharedcheque.fragment.FragmentSharedChequesList;

public final class SharedChequesLaunchCoroutine extends SuspendLambdaBase implements Function2
{
    /**
     * Set by create; it holds the scope passed as the receiver and is cast to CoroutineScope when
     * launching.
     */
    public Object coroutineScope;
    public final FragmentSharedChequesList fragment;
    public final int kind;
    
    public SharedChequesLaunchCoroutine(final FragmentSharedChequesList fragment, final Continuation continuation, final int kind) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        switch (this.kind) {
            default: {
                // Any non-zero kind becomes 1 in the copy.
                final SharedChequesLaunchCoroutine sharedChequesLaunchCoroutine = new SharedChequesLaunchCoroutine(this.fragment, continuation, 1);
                sharedChequesLaunchCoroutine.coroutineScope = o;
                return sharedChequesLaunchCoroutine;
            }
            case 0: {
                final SharedChequesLaunchCoroutine sharedChequesLaunchCoroutine2 = new SharedChequesLaunchCoroutine(this.fragment, continuation, 0);
                sharedChequesLaunchCoroutine2.coroutineScope = o;
                return sharedChequesLaunchCoroutine2;
            }
        }
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                ((SharedChequesLaunchCoroutine)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 0: {
                ((SharedChequesLaunchCoroutine)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        switch (this.kind) {
            case 0: {
                final SuspendState coroutine_SUSPENDED = SuspendState.COROUTINE_SUSPENDED;
                // Rethrows if the resumed result is a failure, so a failed start never launches
                // the loader.
                ResultKt.throwOnFailure(o);
                final DefaultDispatcher defaultDispatcher = Dispatchers.Default;
                // The launched job runs in coroutineScope, so cancelling that scope also cancels
                // the loader.
                BuildersKt.launch((CoroutineScope)this.coroutineScope, MainDispatcherLoader.dispatcher, null, new SharedChequesLoader(this.fragment, null, 0), 2);
                return Unit.INSTANCE;
            }
            default: {
                final SuspendState coroutine_SUSPENDED2 = SuspendState.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                final DefaultDispatcher defaultDispatcher2 = Dispatchers.Default;
                BuildersKt.launch((CoroutineScope)this.coroutineScope, MainDispatcherLoader.dispatcher, null, new SharedChequesLoader(this.fragment, null, 1), 2);
                return Unit.INSTANCE;
            }
        }
    }
}
