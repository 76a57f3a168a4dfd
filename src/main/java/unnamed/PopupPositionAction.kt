/*
 * Builds a callback that asks the popup layout's position provider for a position. It passes the
 * anchor bounds, the given IntSize, the layout's parent direction and the popup size. The packed
 * result is stored in a shared LongRef.
 */
package unnamed

import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.PopupLayout
import kotlin.jvm.internal.Ref

private fun PopupPositionAction(
    positionRef: Ref.LongRef,
    layout: PopupLayout,
    anchorRect: IntRect,
    anchorOffset: IntSize,
    size: IntSize,
) : Function0<Unit> {
    val result = positionRef
    val popupLayout = layout
    val anchorBounds = anchorRect
    val layoutDirection = anchorOffset
    val popupPosition = size
    return { ->
        val displayInfo = popupLayout
        val popupPositioner = displayInfo.positionProvider
        val direction = displayInfo.parentLayoutDirection
        // The position is stored packed into one Long, so the caller reads it back through the ref
        // after running the callback.
        result.element = popupPositioner.calculatePosition(
            anchorBounds,
            layoutDirection,
            direction,
            popupPosition
        ).packedValue
    }
}
