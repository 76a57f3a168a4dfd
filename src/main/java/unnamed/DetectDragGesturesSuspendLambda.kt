/*
 * Detects drags only where a first-touch position check allows, reporting start, movement, and end
 * or cancel.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange

/**
 * Detects drag gestures that only start when [canStartDrag] accepts the position of the
 * first touch.
 */
private suspend fun PointerInputScope.detectDragGestures(
    canStartDrag: (Offset) -> Boolean,
    onDragStart: (Offset) -> Unit = {},
    onDragEnd: () -> Unit = {},
    onDragCancel: () -> Unit = {},
    onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit
) {
    awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = true)
        // A rejected first touch ends this gesture with no callback; the next press gets a fresh
        // check.
        if (!canStartDrag(down.position)) return@awaitEachGesture
        var drag: PointerInputChange?
        var overSlop = Offset.Zero
        do {
            // The callback consumes each change and keeps the distance past touch slop; null means
            // the pointer lifted or was cancelled.
            drag = awaitTouchSlopOrCancellation(down.id) { change, over ->
                change.consume()
                overSlop = over
            }
        } while (drag != null && !drag.isConsumed)
        if (drag != null) {
            onDragStart.invoke(drag.position)
            // The slop overshoot is sent as the first drag amount, so the movement before the drag
            // started is not lost.
            onDrag(drag, overSlop)
            // drag returns true on a normal lift and false on cancellation, which picks onDragEnd
            // or onDragCancel.
            if (drag(drag.id) { onDrag(it, it.positionChange()) }) {
                onDragEnd()
            } else {
                onDragCancel()
            }
        }
    }
}
