/*
 * Animates the draggable state to the given anchor and target value, starting from the state's
 * last recorded drag velocity and using the stored animation spec.
 */
package unnamed

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo

class AnchoredDragSettleJob<T>(
    private val state: AnchoredDraggableState<T>,
    private val animationSpec: AnchorAnimationSpec
) {
    suspend fun animateTo(anchor: DragAnchor, scope: DragScope, targetValue: T) {
        val velocity = state.lastVelocity
        state.animateTo(velocity, anchor, scope, targetValue, animationSpec)
    }
}
