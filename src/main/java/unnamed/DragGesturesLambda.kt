/*
 * Starts pointer handling for a drag state: index 0 delegates to handlePointerInput, and any other
 * index runs detectDragGestures, where drag end and cancel share one callback class told apart by
 * index 0 and 1.
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal class DragGesturesLambda(
    private val scope: PointerInputScope,
    private val state: DragState,
    private val stateIndex: Int
) {
    suspend operator fun invoke() {
        when (stateIndex) {
            0 -> scope.handlePointerInput(state)
            else -> scope.detectDragGestures(
                onDragStart = BackPressBinder(state, 0),
                onDrag = StateActionLambda(state, 27),
                onDragCancel = DragEndOrCancelLambda(state, 1),
                onDragEnd = DragEndOrCancelLambda(state, 0)
            )
        }
    }
}
