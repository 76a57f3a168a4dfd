/*
 * Resume frame for TriggerBasedInvalidationTracker.notifyInvalidation. closeBarrier carries a
 * CloseBarrier across the suspension. invokeSuspend stores the result, sets the label's sign bit
 * to mark a resume, and calls notifyInvalidation again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.room.TriggerBasedInvalidationTracker
import androidx.room.concurrent.CloseBarrier
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class NotifyInvalidationContinuation(val tracker: TriggerBasedInvalidationTracker, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var closeBarrier: CloseBarrier? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return tracker.notifyInvalidation(this)
    }
}
