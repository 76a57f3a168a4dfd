/*
 * Continuation frame for DragGestureNode.processDragStop, holding the node, the pending DragEnd
 * event and the value it resumed with. Each resume calls processDragStop again, passing this
 * frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.DragGestureNode
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DragStopContinuation(
    node: DragGestureNode,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    val node: DragGestureNode = node
    @JvmField
    var event: DragEnd? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit tells processDragStop that it is being resumed with this frame
        // instead of called afresh.
        this.label = this.label or Int.MIN_VALUE
        return node.processDragStop(null, this)
    }
}
