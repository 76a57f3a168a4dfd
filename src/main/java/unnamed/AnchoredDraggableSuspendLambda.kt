/*
 * Animates an anchored-draggable component from its current offset to the position of a target
 * anchor, handing each animation frame to the drag scope. Kind 0 uses the Material 3 state, scope
 * and anchor types, and any other kind uses the Material ones, with the same steps in both
 * branches.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.animate
import androidx.compose.material3.internal.AnchoredDragScope
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.material3.internal.DraggableAnchors

class AnchoredDraggableSuspendLambda(
  private val velocity: Float,
  private val kind: Int,
  private val state: Any,
) {
  @Suppress("UNCHECKED_CAST")
  suspend operator fun invoke(scope: Any, anchors: Any, target: Any?) {
    when (kind) {
      0 -> {
        state as AnchoredDraggableState<*>
        scope as AnchoredDragScope
        val targetOffset = (anchors as DraggableAnchors<Any?>).positionOf(target)
        // NaN means the target has no anchor position, so the call returns without moving
        // anything.
        if (targetOffset.isNaN()) return@invoke
        // An offset that is not set yet is NaN, so the animation then starts from 0.
        var latestOffset = if (state.offset.isNaN()) 0f else state.offset
        // The given velocity is the starting velocity, and dragTo receives each frame's value and
        // velocity.
        animate(
          initialValue = latestOffset,
          targetValue = targetOffset,
          initialVelocity = velocity,
          animationSpec = state.animationSpec(),
        ) { value, velocity ->
          scope.dragTo(value, velocity)
          latestOffset = value
        }
      }
      else -> {
        // Here animationSpec is a property, not the function call used in the Material 3 branch.
        state as androidx.compose.material.AnchoredDraggableState<*>
        scope as androidx.compose.material.AnchoredDragScope
        val targetOffset = (anchors as androidx.compose.material.DraggableAnchors<Any?>).positionOf(target)
        if (targetOffset.isNaN()) return@invoke
        var latestOffset = if (state.offset.isNaN()) 0f else state.offset
        animate(
          initialValue = latestOffset,
          targetValue = targetOffset,
          initialVelocity = velocity,
          animationSpec = state.animationSpec,
        ) { value, velocity ->
          scope.dragTo(value, velocity)
          latestOffset = value
        }
      }
    }
  }
}
