/*
 * Runs one coroutine body that builds a ClampedSelectionCoroutine from the same offset, state,
 * scale and anchor and waits for it through runInScope. The label field records how far the body
 * has got. At 0 it starts the inner call. At 1 it only rethrows any failure from that call and
 * then returns Unit. invoke first calls create to get a fresh instance bound to the given
 * completion, then starts it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.ClampedSelectionCoroutine

class DragSelectionCoroutine(
    val offset: Long,
    val state: StateValue,
    val scale: Float,
    val anchor: MutableFloatValue,
    continuation: Continuation<Any?>?
) : SuspendLambdaBase(2, continuation),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return DragSelectionCoroutine(offset, state, scale, anchor, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as DragSelectionCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val selectionCoroutine = ClampedSelectionCoroutine(offset, state, scale, anchor, null)
                label = 1
                // When runInScope returns the suspension marker, control leaves here and comes
                // back through invokeSuspend with label 1; otherwise it falls through to Unit at
                // once.
                if (kotlinx.coroutines.CoroutineCalls.runInScope(selectionCoroutine, this) == suspended) {
                    return suspended
                }
            }
            1 -> {
                result.getOrThrow()
            }
            else -> {
                // Any label other than 0 or 1 means a resume arrived for a body that was never
                // started.
                Signals.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
