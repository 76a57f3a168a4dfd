/*
 * Scrolls a ScrollState to its end inside a coroutine. create builds a fresh instance for each
 * run, invoke starts it, and invokeSuspend suspends on scrollTo until the scroll completes, then
 * returns Unit. Both variants scroll in the same way.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.ScrollState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.throwOnFailure

// Suspend lambda that scrolls [scrollState] to its end.
class ScrollToEndSuspendLambda(
    val scrollState: ScrollState,
    completion: Continuation<*>?,
    val stateMachine: Int
) : SuspendingLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (stateMachine) {
            0 -> ScrollToEndSuspendLambda(scrollState, completion, 0)
            else -> ScrollToEndSuspendLambda(scrollState, completion, 1)
        }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ScrollToEndSuspendLambda).invokeSuspend(Unit)

    // Scrolls to the maximum value on the first call; a resumed call only checks the result.
    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = Unit
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Read once, so the target is the end as measured when the lambda first runs.
                val maxValue = scrollState.maxValue
                // Set before scrolling so that a resume after suspension goes to branch 1.
                label = 1
                // The Float returned by scrollTo is discarded, and the outcome stays Unit.
                val scrollTo: suspend Int.() -> Float = scrollState::scrollTo
                if (scrollTo.startCoroutineUninterceptedOrReturn(maxValue, this) === suspended) {
                    outcome = suspended
                }
            }
            // A failed or cancelled scroll is rethrown here.
            1 -> result.throwOnFailure()
            else -> {
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                outcome = null
            }
        }
        return outcome
    }
}
