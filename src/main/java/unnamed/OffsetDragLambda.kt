/*
 * On press, sets state from the press position and waits for release. A cancelled gesture resets
 * state to 0, while a normal release leaves the value as set.
 */
package unnamed

import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

internal class OffsetDragLambda(private val reverse: Boolean, private val width: Float, private val state: MutableState<Float>, private val offsetState: State<Float>) {
    suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        // For example, with reverse set, width 300, x 100 and offsetState 20, state becomes 180.
        state.value = (if (reverse) width - offset.x else offset.x) - offsetState.value
        try {
            scope.awaitRelease()
        } catch (e: GestureCancellationException) {
            state.value = 0.0f
        }
    }
}
