/*
 * Pushes a paging generation id into one of two channels of a PageFetcherSnapshotState. Direction
 * 0 sends appendGenerationId on appendGenerationIdCh, and any other value sends
 * prependGenerationId on prependGenerationIdCh. invoke takes a FlowCollector and a continuation,
 * builds a fresh copy through create and runs its body directly, so each invoke sends once and
 * returns Unit without suspending.
 */
package unnamed;

import androidx.paging.PageFetcherSnapshotState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class GenerationIdSender extends SuspendLambdaBase implements Function2 {
    /**
     * 0 selects the append side; every other value selects the prepend side.
     */
    public final int direction;
    public final PageFetcherSnapshotState state;

    public GenerationIdSender(PageFetcherSnapshotState pageFetcherSnapshotState, Continuation continuation, int n) {
        super(2, continuation);
        this.direction = n;
        this.state = pageFetcherSnapshotState;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        int n = this.direction;
        PageFetcherSnapshotState state2 = this.state;
        switch (n) {
            case 0: {
                return new GenerationIdSender(state2, continuation, 0);
            }
        }
        // Non-zero directions are normalised to 1 in the copy.
        return new GenerationIdSender(state2, continuation, 1);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.direction;
        Unit unit = Unit.INSTANCE;
        FlowCollector flowCollector = (FlowCollector)object;
        Continuation continuation = (Continuation)object2;
        switch (n) {
            case 0: {
                ((GenerationIdSender)this.create(flowCollector, continuation)).invokeSuspend(unit);
                return unit;
            }
        }
        ((GenerationIdSender)this.create(flowCollector, continuation)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int n = this.direction;
        Unit unit = Unit.INSTANCE;
        PageFetcherSnapshotState state2 = this.state;
        switch (n) {
            case 0: {
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                // A failed incoming result is rethrown before anything is sent.
                kotlin.ResultKt.throwOnFailure(object);
                ChannelSender channelSender = state2.appendGenerationIdCh;
                int n2 = state2.appendGenerationId;
                // The id is read from the state when the body runs, not when this lambda was
                // built, and is sent boxed as an Integer.
                channelSender.trySend_JP2dKIU(new Integer(n2));
                return unit;
            }
        }
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        ChannelSender channelSender = state2.prependGenerationIdCh;
        int n3 = state2.prependGenerationId;
        channelSender.trySend_JP2dKIU(new Integer(n3));
        return unit;
    }
}
