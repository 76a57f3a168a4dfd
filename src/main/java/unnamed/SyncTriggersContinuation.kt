/*
 * Holds suspension state for the syncTriggers call of Room's TriggerBasedInvalidationTracker. On
 * resumption it saves the result, flags value and restarts syncTriggers with this continuation.
 * The options field can hold a CloseBarrier between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.room.TriggerBasedInvalidationTracker
import androidx.room.concurrent.CloseBarrier
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SyncTriggersContinuation(
    val tracker: TriggerBasedInvalidationTracker,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var value: Int = 0
    var options: CloseBarrier? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the call as a resumption.
        this.value = this.value or Int.MIN_VALUE
        // Runs syncTriggers on the current thread without dispatching. It returns either the
        // result or COROUTINE_SUSPENDED, which passes back to the caller.
        return tracker::syncTriggers.startCoroutineUninterceptedOrReturn(this)
    }
}
