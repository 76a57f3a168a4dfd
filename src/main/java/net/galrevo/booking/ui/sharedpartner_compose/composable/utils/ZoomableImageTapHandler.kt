/*
 * Picks the target scale and offset for a double tap, then runs the x, y and scale animations
 * together in the given scope.
 */
package net.galrevo.booking.ui.sharedpartner_compose.composable.utils

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Toggles between 1x and 2x zoom, moving the tapped point toward the center when zooming in.
fun handleZoomTap(
    boxScope: BoxWithConstraintsScope,
    tapOffset: Offset,
    scope: CoroutineScope,
    scale: MutableFloatState,
    offset: MutableState<Offset>
) {
    val newScale: Float
    val newOffset: Offset
    // Any scale above 1, including one left by a pinch, resets the zoom.
    if (scale.floatValue > 1f) {
        newScale = 1f
        newOffset = Offset.Zero
    } else {
        newScale = 2f
        // For example, width 1000 and tap x 300 give (500-300)*1 = 200. The point sits 200 px left
        // of centre, moves to 400 px left when doubled, and the shift brings it back to 200 px
        // left, under the finger.
        val target = Offset(
            x = (boxScope.constraints.maxWidth / 2f - tapOffset.x) * (newScale - 1),
            y = (boxScope.constraints.maxHeight / 2f - tapOffset.y) * (newScale - 1)
        )
        newOffset = target
    }

    // The offsets run in child coroutines, and the scale animation runs in the parent body, so all
    // three play at the same time.
    scope.launch {
        launch { animateOffsetX(newOffset, offset) }
        launch { animateOffsetY(newOffset, offset) }
        animate(
            initialValue = scale.floatValue,
            targetValue = newScale,
            animationSpec = tween(300),
        ) { value, _ ->
            scale.floatValue = value
        }
    }
}
