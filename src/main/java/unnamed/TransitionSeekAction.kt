/*
 * One-shot suspend lambda that builds a TransitionSeekCoroutine from its fields and finishes once
 * that block completes. label tracks the step: 0 on first entry, 1 after a resume, and any other
 * value is an error.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1

class TransitionSeekAction<S>(
    val owner: S,
    val target: S,
    val transitionState: SeekableTransitionState<S>,
    val transition: Transition<S>,
    val fraction: Float,
    completion: Continuation<*>?,
) : SuspendLambda(1, completion),
    Function1<Continuation<Unit>, Any?> {

    var label: Int = 0

    /**
     * Copies every field into a new instance with label 0, so each run starts at the first step.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> =
        TransitionSeekAction(owner, target, transitionState, transition, fraction, completion)

    override fun invoke(p1: Continuation<Unit>): Any? =
        (create(p1) as TransitionSeekAction<*>).invokeSuspend(Unit)

    override fun invokeSuspend(p0: Any?): Any? {
        when (label) {
            0 -> {
                val block = TransitionSeekCoroutine(owner, target, transitionState, transition, fraction, null)
                // label is set before the call, so a later resume enters branch 1 instead of
                // starting the block again.
                label = 1
                if (kotlinx.coroutines.a_2.k(block, this) === COROUTINE_SUSPENDED) {
                    // Returns the suspension marker; this continuation is resumed with the block's
                    // outcome later.
                    return COROUTINE_SUSPENDED
                }
            }
            // Resumed after the seek block has finished; a failure result is rethrown here.
            1 -> kotlin.ResultKt.throwOnFailure(p0)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached when step 0 finishes without suspending, or after branch 1.
        return Unit
    }
}
