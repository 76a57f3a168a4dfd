/*
 * Continuation for DragGestureNode.processDragCancel: on resume it saves the result, sets label's
 * sign bit, and calls processDragCancel again with itself as the continuation.
 */
package unnamed

import androidx.compose.foundation.gestures.DragGestureNode
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DragCancelContinuation(
    val node: DragGestureNode,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return this.node.processDragCancel(this)
    }
}
