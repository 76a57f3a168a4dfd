/*
 * Resumes TapGestureDetectorKt.consumeUntilUp: stores the incoming result, flags the label as a
 * resume, and returns the call's result directly, suspended marker included, with no Result
 * wrapping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.TapGestureDetectorKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of TapGestureDetectorKt.consumeUntilUp.
class TapConsumeContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var scope: PointerEventReceiver? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return TapGestureDetectorKt.consumeUntilUp(null, this)
    }
}
