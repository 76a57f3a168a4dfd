package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import net.galrevo.booking.ui.sharedpartner.fragment.FragmentSharedPartnersArchive;

/**
 * One class holds two suspend blocks, chosen by kind. Each passes MainDispatcherLoader.dispatcher
 * and a PartnersArchiveCoroutine built with the same kind (0 or 1) to kotlinx.coroutines.a_2.t.
 */
public final class SharedPartnersArchiveLauncher extends SuspendLambdaBase implements Function2 {
    public final FragmentSharedPartnersArchive fragment;
    public Object scope;
    public final int kind;

    public SharedPartnersArchiveLauncher(FragmentSharedPartnersArchive fragmentSharedPartnersArchive, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.fragment = fragmentSharedPartnersArchive;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same kind, so it runs the same branch. Any kind other than 0 becomes
        // 1. scope is set after construction because invokeSuspend reads it.
        switch (this.kind) {
            case 0:
                SharedPartnersArchiveLauncher sharedPartnersArchiveLauncher = new SharedPartnersArchiveLauncher(this.fragment, continuation, 0);
                sharedPartnersArchiveLauncher.scope = obj;
                return sharedPartnersArchiveLauncher;
            default:
                SharedPartnersArchiveLauncher sharedPartnersArchiveLauncher2 = new SharedPartnersArchiveLauncher(this.fragment, continuation, 1);
                sharedPartnersArchiveLauncher2.scope = obj;
                return sharedPartnersArchiveLauncher2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches ignore what invokeSuspend returns and always return Unit.
        switch (this.kind) {
            case 0:
                ((SharedPartnersArchiveLauncher) create((LaunchScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((SharedPartnersArchiveLauncher) create((LaunchScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                // A failed resume result is rethrown here, before the coroutine is built.
                ResultKt.throwOnFailure(obj);
                CoroutineDispatcherBase dispatcher = AppDispatchers.defaultDispatcher;
                // The trailing kind argument picks which PartnersArchiveCoroutine runs. It must
                // match this block's kind.
                kotlinx.coroutines.BuildersKt.launch((LaunchScope) this.scope, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new PartnersArchiveCoroutine(this.fragment, null, 0));
                return Unit.INSTANCE;
            default:
                SuspendState suspendState2 = SuspendState.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CoroutineDispatcherBase dispatcher2 = AppDispatchers.defaultDispatcher;
                kotlinx.coroutines.BuildersKt.launch((LaunchScope) this.scope, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new PartnersArchiveCoroutine(this.fragment, null, 1));
                return Unit.INSTANCE;
        }
    }
}
