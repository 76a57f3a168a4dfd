/*
 * Runs one of three pointer-input routines in the given scope, selected by mode, and passes each
 * result to the handler.
 */
package unnamed

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.text.contextmenu.gestures.awaitFirstRightClickDown
import androidx.compose.foundation.text.selection.isMouseOrTouchPad

class PointerEventCollector(
    private val mode: Int,
    private val handler: (Any) -> Unit,
) {

    // 0: forwards motion events, 1: reports the right-click position, else: reports whether an event is not from a mouse or touchpad
    suspend fun invoke(scope: DragState) {
        when (mode) {
            // Loops without end, skipping events that carry no motion event.
            0 -> while (true) {
                val event = scope.awaitPointerEvent(PointerPass.Initial)
                event.motionEvent?.let(handler)
            }

            1 -> {
                val down = scope.awaitFirstRightClickDown()
                // Consumes the down before reporting its position; if waiting for the up returns
                // null on cancellation, nothing more is consumed.
                down.consume()
                handler(down.position)
                scope.waitForUpOrCancellation()?.consume()
            }

            else -> while (true) {
                val event = scope.awaitPointerEvent(PointerPass.Initial)
                handler(event.isMouseOrTouchPad().not())
            }
        }
    }
}
