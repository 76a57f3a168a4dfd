/*
 * Keeps the result, step, pointer scope and onDrag callback of a suspended drag_jO51t88 call. On
 * resumption it records the result, sets the sign bit of label and calls that function again with
 * itself.
 */
package unnamed

import androidx.compose.foundation.gestures.DragGestureDetectorKt

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DragContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var state: DragPointerScope? = null
    var onDrag: Function1<*, *>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return DragGestureDetectorKt.drag_jO51t88(null, 0L, null, this)
    }
}
