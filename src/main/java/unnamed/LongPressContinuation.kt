/*
 * Holds the state of a suspended awaitLongPressOrCancellation call. The detector, change and
 * consumed fields keep values between suspensions, and each resume stores the result, sets the
 * label's sign bit and re-enters the function with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Continuation of awaitLongPressOrCancellation
internal class LongPressContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var detector: gr9? = null
    /**
     * Ref wrappers let the resumed call keep mutating the same change and consumed values.
     */
    var change: Ref.ObjectRef<Any?>? = null
    var consumed: Ref.BooleanRef? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return (AwaitPointerEventScope::awaitLongPressOrCancellation as (AwaitPointerEventScope?, PointerId, Continuation<Any?>) -> Any?)(null, PointerId(0L), this)
    }
}
