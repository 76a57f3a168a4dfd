/*
 * Inside a pointer-input scope, waits for the next vertical drag change of pointer firstDown, and
 * returns null when the pointer lifts or the drag is consumed.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitVerticalDragOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange

internal suspend fun AwaitPointerEventScope.verticalDragContinuation(
    firstDown: PointerId
): PointerInputChange? = awaitVerticalDragOrCancellation(firstDown)
