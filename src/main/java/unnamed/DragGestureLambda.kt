/*
 * Drives a drag gesture from events read off the node's channel. The outer loop waits for a
 * DragStart, and inside node.drag the inner loop forwards each DragMove to the drag callback. It
 * then reports the ending to the node as a stop or a cancel. The last event received is shared
 * through a Ref, so after the inner loop returns the outer loop can see which event ended it.
 */
package unnamed

import androidx.compose.foundation.gestures.DragGestureNode
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class DragGestureLambda(val node: DragGestureNode) {

    // Hands every drag delta to dragBy until a stop or cancel event arrives.
    suspend fun invokeFirst(ref: Ref.ObjectRef<Any?>, dragBy: (DragMove) -> Unit) {
        while (true) {
            val event = ref.element
            if (event is DragEnd || event is DragCancel) break
            (event as? DragMove)?.let { dragBy(it) }
            // The next event replaces the shared one, and the following pass decides whether it
            // moves the drag or ends it.
            ref.element = node.channel?.receive()
        }
    }

    // Waits for a drag start, runs the drag and reports how it ended.
    suspend fun invokeSecond(scope: CoroutineScope) {
        while (scope.isActive) {
            val ref = Ref.ObjectRef<Any?>()
            ref.element = node.channel?.receive()
            val start = ref.element
            // Any event other than a start, such as a stray move or end, is dropped and the loop
            // waits for the next one.
            if (start !is DragStart) continue
            node.processDragStart(start)
            try {
                node.drag { dragBy -> invokeFirst(ref, dragBy) }
                // The event that broke the inner loop is still in the Ref here.
                val end = ref.element
                if (end is DragEnd) {
                    node.processDragStop(end)
                } else if (end is DragCancel) {
                    node.processDragCancel()
                }
            } catch (e: CancellationException) {
                // If the coroutine is cancelled during a drag, the node is still told the drag was
                // cancelled.
                node.processDragCancel()
            }
        }
    }
}
