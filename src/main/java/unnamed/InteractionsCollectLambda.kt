/*
 * Runs as a two-argument suspend lambda that collects interactionSource.interactions into an
 * InteractionListCollector built over the shared items list. invoke makes a fresh copy through
 * create and starts it with Unit. invokeSuspend uses label as a small state machine, so a resumed
 * run finishes instead of collecting again.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2

class InteractionsCollectLambda(
    private val interactionSource: InteractionsProvider,
    private val items: SnapshotStateList<Any?>,
    completion: Continuation<Any?>?,
    private val variant: Int,
) : SuspendLambdaBase(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * 0 before collection starts and 1 once collect has been called; invokeSuspend rejects any
     * other value.
     */
    private var label: Int = 0

    override fun create(o: Any?, continuation: Continuation<*>): Continuation<*> {
        // Variants outside 0..4 are all recreated as variant 5.
        return InteractionsCollectLambda(
            interactionSource,
            items,
            continuation as Continuation<Any?>,
            if (variant in 0..4) variant else 5,
        )
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        return (create(coroutineScope, continuation) as InteractionsCollectLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // On a resume after a suspended collect, label is 1 and the lambda just completes with
        // Unit.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }
        val interactions = interactionSource.interactions
        // Variants 0..4 hand their own index to the collector; any other variant hands 8.
        val collector = InteractionListCollector(items, if (variant in 0..4) variant else 8)
        // Set before collect so that a later resume takes the label-1 branch rather than starting
        // a second collection.
        label = 1
        // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends; any other return
        // means collect finished without suspending.
        if (interactions.collect(collector, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }
}
