/*
 * Drives a delayed hide with two bodies that share one class and are chosen by kind. Kind 0 turns
 * the holder's events into a flow and collects it, handing the values to a new kind-1 instance.
 * Kind 1 waits 1.5 seconds and then calls hide on the holder's hideTarget. In both kinds the state
 * field is the resume label: 0 starts the work, and 1 means the suspending call has finished, so
 * only its failure is rethrown.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

class HideAfterDelayCoroutine(
    val holder: RevealState,
    continuation: Continuation<Any?>?,
    val kind: Int
) : SuspendLambdaBase(2, continuation), Function2<Any?, Continuation<Unit>, Any?> {

    var state = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            0 -> HideAfterDelayCoroutine(holder, completion as Continuation<Any?>, 0)
            else -> HideAfterDelayCoroutine(holder, completion as Continuation<Any?>, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Continuation<Unit>): Any? {
        return when (kind) {
            0 -> {
                val result = create(p1, p2)
                (result as HideAfterDelayCoroutine).invokeSuspend(Result.success(Unit))
            }
            else -> {
                val result = create(p1, p2)
                (result as HideAfterDelayCoroutine).invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val h = holder
        return when (kind) {
            0 -> {
                // Collects the holder's events, each one restarting the delayed hide.
                val coroutineSuspended = COROUTINE_SUSPENDED
                // Unlike kind 1, this branch returns the collect result directly, so a suspension
                // is passed up without a separate early return.
                val d = state
                val ret: Any?
                if (d != 0) {
                    if (d == 1) {
                        result.getOrThrow()
                        ret = Unit
                    } else {
                        Signals.illegalState("call to 'resume' before 'invoke' with coroutine")
                        ret = null
                    }
                } else {
                    result.getOrThrow()
                    state = 1
                    val o2 = kotlinx.coroutines.flow.FlowCalls.collectWith(
                        kotlinx.coroutines.flow.FlowCalls.toFlow(h.events),
                        HideAfterDelayCoroutine(h, null, 1),
                        this
                    )
                    // If collection finishes without suspending, the body completes with Unit
                    // right away.
                    ret = if (o2 === coroutineSuspended) o2 else Unit
                }
                ret
            }
            else -> {
                // Waits 1.5 seconds, then hides the target.
                val coroutineSuspended = COROUTINE_SUSPENDED
                val d = state
                when (d) {
                    0 -> {
                        result.getOrThrow()
                        state = 1
                        // Starts the delay uninterrupted on this continuation; if it suspends, the
                        // later resume lands in state 1 and falls through to the hide.
                        if ((suspend { delay(1500L) }).startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        Signals.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached either straight after a delay that did not suspend or on resume in state
                // 1; a failure carried by result is thrown first, so hide is skipped in that case.
                h.hideTarget.hide()
                Unit
            }
        }
    }
}
