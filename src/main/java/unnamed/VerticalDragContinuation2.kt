/*
 * Continuation for verticalDrag_jO51t88 whose fields keep that function's values between
 * suspensions. On resume it calls that function again with this continuation, passing null or zero
 * for the other arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.verticalDrag_jO51t88
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class VerticalDragContinuation2(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var callback: ((Any?) -> Any?)? = null
    var dragState: DragState? = null
    var controller: e69? = null
    var startState: DragState? = null
    var startTime: Ref.LongRef? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the whole Result wrapper, not its unwrapped value.
        this.result = result
        // Sets the sign bit and keeps the step in the low bits.
        this.label = this.label or Int.MIN_VALUE
        return verticalDrag_jO51t88(null, 0L, null, this)
    }
}
