/*
 * Resume frame for SnapFlingBehavior.tryApproach. invokeSuspend keeps the unwrapped result value
 * rather than the Result, sets the label's sign bit to mark a resume, and calls tryApproach again
 * with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SnapFlingContinuation2(
    val flingBehavior: SnapFlingBehavior,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Integer.MIN_VALUE
        return this.flingBehavior.tryApproach(null, 0f, 0f, null, (this as Continuation<Unit>))
    }
}
