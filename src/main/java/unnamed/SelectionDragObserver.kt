/*
 * Drives the text-field cursor handle during a drag by writing into a shared
 * TextFieldSelectionManager. onStart records where the drag begins. onDrag adds each delta to a
 * running total and moves the collapsed selection to the character under the resulting point.
 * onStop and onUp clear the dragging state. While the manager has no layout result, positions are
 * left alone, though onDrag still adds up distance.
 */
package unnamed

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.getAdjustedCoordinates
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.TextRange

class SelectionDragObserver(
    val selectionManager: TextFieldSelectionManager,
) : DragObserver {
    override fun onStart(startPoint: Offset, callbackDuration: DragStartCallback) {
        // The position of the character where the drag gesture should begin. This is in
        // the composable coordinates.
        val selectionHandleCoordinates = getAdjustedCoordinates(
            selectionManager.getHandlePosition(true)
        )

        selectionManager.state?.layoutResult?.let {
            selectionManager.dragBeginPosition =
                it.translateInnerToDecorationCoordinates(selectionHandleCoordinates)
            // The current position starts at the begin position, so the first drag step measures
            // from the handle.
            selectionManager.currentDragPosition = selectionManager.dragBeginPosition

            // Zero out the total distance that being dragged.
            selectionManager.dragTotalDistance = Offset.Zero
            selectionManager.draggingHandle = SelectionHandle.Cursor
            selectionManager.updateFloatingToolbar(show = false)
        }
    }

    override fun onDrag(delta: Offset) {
        // The delta is added before the layout check, so deltas that arrive without a layout still
        // count once a layout appears.
        selectionManager.dragTotalDistance += delta

        selectionManager.state?.layoutResult?.let {
            selectionManager.currentDragPosition =
                selectionManager.dragBeginPosition + selectionManager.dragTotalDistance

            val currentOffset = selectionManager.offsetMapping.transformedToOriginal(
                it.getOffsetForPosition(
                    selectionManager.currentDragPosition!!
                )
            )
            val newSelection = TextRange(currentOffset, currentOffset)
            // Value changes, haptics and latestSelection update only when the cursor lands on a
            // new offset.
            if (newSelection != selectionManager.value.selection) {
                // This also vibrates when state is null, since only an explicit false skips it.
                if (selectionManager.state?.isInTouchMode != false) {
                    selectionManager.hapticFeedBack?.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                }
                val newTextFieldValue =
                    selectionManager.createTextFieldValue(selectionManager.value.annotatedString, newSelection)

                selectionManager.onValueChange(newTextFieldValue)
                selectionManager.latestSelection = TextRange(newSelection.start, newSelection.end)
            }
        }
    }

    override fun onStop() {
        selectionManager.draggingHandle = null
        selectionManager.currentDragPosition = null
    }

    override fun onCancel() {}
    override fun onUp() {
        selectionManager.draggingHandle = null
        selectionManager.currentDragPosition = null
    }

    override fun onDown(point: Offset) {
    }
}
