/*
 * Turns a pointer drag on a Compose text field into selection changes on the shared
 * TextFieldSelectionManager, which holds the gesture state: begin position, accumulated distance,
 * current drag position, begin selection and the handle being dragged. onStart_3MmeM6k must run
 * first. It claims the end handle and records the begin position, then either selects from the
 * touched text or places a collapsed cursor. Each onDrag_k_4lQ0M adds its delta and recomputes the
 * selection. onStop and onCancel both end in resetDragState, which picks the handles from the last
 * result and may ask for a suggested selection.
 */
package unnamed

import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextRangeKt

class TextSelectionDragListener(val selectionManager: TextFieldSelectionManager) : SelectionDragObserver {
    /**
     * Set to true by onStart; cleared when the start lands off text or a drag yields a selection
     * other than dragBeginSelection. If it is still true at reset, maybeSuggestSelection runs.
     */
    var suggestSelectionOnDrop = true
    /**
     * Adjustment mode captured in onStart, used by onDrag's general path and reset to NONE when
     * the drag ends.
     */
    var dragCallback: SelectionAdjustmentMode = SelectionAdjustments.NONE
    /**
     * Latest selection from the start or a drag; resetDragState reads it to choose cursor or
     * selection handles, falling back to the field's own selection when it is null.
     */
    var lastSelection: TextRange? = null

    override fun onCancel() {
        resetDragState()
    }

    override fun onDown_k_4lQ0M(position: Long) {}

    override fun onDrag_k_4lQ0M(delta: Long) {
        val selectionManager = selectionManager

        // A disabled or empty field ignores the delta entirely, so dragTotalDistance stays
        // unchanged.
        if (!selectionManager.enabled || selectionManager.value.text.isEmpty()) {
            return
        }

        // Deltas accumulate so the pointer sits at dragBeginPosition plus the total: begin (10,20)
        // with deltas (5,0) then (3,-2) gives a total of (8,-2) and a position of (18,18).
        selectionManager.dragTotalDistance = Offset.plus_MK_Hz9U(selectionManager.dragTotalDistance, delta)
        val layoutResultProxy = selectionManager.state?.getLayoutResult()
        if (layoutResultProxy != null) {
            TextFieldSelectionManager.`_access$setCurrentDragPosition__kEHs6E`(
                selectionManager,
                Offset.box_impl(Offset.plus_MK_Hz9U(selectionManager.dragBeginPosition, selectionManager.dragTotalDistance))
            )

            val updatedSelection = run dragBeginOffset@{
                val dragStartTextRange = selectionManager.dragBeginSelection
                if (dragStartTextRange == null) {
                    val currentDragPosition = selectionManager.getCurrentDragPosition__m7T9_E()!!
                    // For a drag that began off text and is still off text, the mode is NONE while
                    // the begin and current positions map to the same original offset and WORD
                    // once they differ, and the run block yields that selection.
                    if (!layoutResultProxy.isPositionOnText_k_4lQ0M(currentDragPosition.unbox_impl())) {
                        val textLayoutResult: TextLayoutResultProxy = layoutResultProxy
                        val dragBeginOffset = TextLayoutResultProxy.`getOffsetForPosition_3MmeM6k$default`(textLayoutResult, selectionManager.dragBeginPosition, false, 2, null)
                        val dragBeginOffsetInTransformedText = selectionManager.offsetMapping.transformedToOriginal(dragBeginOffset)
                        val currentPosition = selectionManager.getCurrentDragPosition__m7T9_E()!!
                        val currentOffset = TextLayoutResultProxy.`getOffsetForPosition_3MmeM6k$default`(textLayoutResult, currentPosition.unbox_impl(), false, 2, null)
                        val dragCallback = if (dragBeginOffsetInTransformedText == selectionManager.offsetMapping.transformedToOriginal(currentOffset)) SelectionAdjustments.NONE else SelectionAdjustments.WORD
                        val value = selectionManager.value
                        val selectionPosition = selectionManager.getCurrentDragPosition__m7T9_E()!!
                        return@dragBeginOffset TextFieldSelectionManager.`_access$updateSelection_8UEBfa8`(
                            selectionManager, value, selectionPosition.unbox_impl(), false, false, dragCallback, true
                        )
                    }
                }

                // Otherwise the anchor is the start of the selection made in onStart, or the
                // layout offset of the begin position when none was made.
                val dragBeginOffset = if (dragStartTextRange != null) {
                    TextRange.getStart_impl(dragStartTextRange.unbox_impl())
                } else {
                    layoutResultProxy.getOffsetForPosition_3MmeM6k(selectionManager.dragBeginPosition, false)
                }
                val currentDragOffset = layoutResultProxy.getOffsetForPosition_3MmeM6k(selectionManager.getCurrentDragPosition__m7T9_E()!!.unbox_impl(), false)

                // Because run is inline, this return leaves onDrag itself: an off-text drag that
                // has not reached another offset changes nothing, not even the toolbar.
                if (selectionManager.dragBeginSelection == null && dragBeginOffset == currentDragOffset) {
                    return
                }

                val value = selectionManager.value
                val selectionPosition = selectionManager.getCurrentDragPosition__m7T9_E()!!
                TextFieldSelectionManager.`_access$updateSelection_8UEBfa8`(
                    selectionManager, value, selectionPosition.unbox_impl(), false, false, dragCallback, true
                )
            }

            lastSelection = TextRange.box_impl(updatedSelection)

            // A null dragBeginSelection never compares equal, so any recorded update also clears
            // the suggestion.
            if (!TextRange.equals_impl(updatedSelection, selectionManager.dragBeginSelection)) {
                suggestSelectionOnDrop = false
            }
        }

        // Called with false during drags and with true in resetDragState, and it also runs when no
        // layout result is available.
        selectionManager.updateFloatingToolbar(false)
    }

    override fun onStart_3MmeM6k(startPoint: Long, onSelectionUpdate: SelectionAdjustmentMode) {
        val selectionManager = selectionManager
        // A second onStart while a handle is already being dragged is ignored, which leaves the
        // running gesture's state intact.
        if (selectionManager.enabled && selectionManager.draggingHandle == null) {
            selectionManager.draggingHandle = DragHandle.SelectionEnd
            selectionManager.previousRawDragOffset = -1
            suggestSelectionOnDrop = true
            dragCallback = onSelectionUpdate
            selectionManager.`hideSelectionToolbar$foundation`()
            val layoutResultProxy = selectionManager.state?.getLayoutResult()
            if (layoutResultProxy != null && layoutResultProxy.isPositionOnText_k_4lQ0M(startPoint)) {
                // Empty text returns here after the handle and toolbar state have changed but
                // before the begin position is recorded.
                if (selectionManager.value.text.isEmpty()) {
                    return
                }
                selectionManager.`enterSelectionMode$foundation`(false)
                // The selection is rebuilt from a copy collapsed to TextRange.Zero, passing true
                // for the flag that onDrag passes as false.
                val updatedSelection = TextFieldSelectionManager.`_access$updateSelection_8UEBfa8`(
                    selectionManager,
                    selectionManager.value.copy(selection = TextRange.Zero),
                    startPoint,
                    true,
                    false,
                    dragCallback,
                    true
                )

                selectionManager.dragBeginSelection = TextRange.box_impl(updatedSelection)
                lastSelection = TextRange.box_impl(updatedSelection)
            } else {
                // Off text, a collapsed cursor goes at the original-text offset under the point: a
                // layout offset mapping to 7 yields TextRange(7,7). dragBeginSelection stays null,
                // so onDrag takes its off-text path.
                val layoutResult = selectionManager.state?.getLayoutResult()
                if (layoutResult != null) {
                    val originalOffset = TextLayoutResultProxy.`getOffsetForPosition_3MmeM6k$default`(layoutResult, startPoint, false, 2, null)
                    val dragBeginOffset = selectionManager.offsetMapping.transformedToOriginal(originalOffset)
                    val updatedValue = TextFieldSelectionManager.`_access$createTextFieldValue_FDrldGo`(
                        selectionManager,
                        selectionManager.value.annotatedString,
                        TextRangeKt.TextRange(dragBeginOffset, dragBeginOffset)
                    )
                    selectionManager.`enterSelectionMode$foundation`(false)
                    selectionManager.hapticFeedBack?.perform(9)
                    selectionManager.onValueChange.invoke(updatedValue)
                    selectionManager.`setLatestSelection_OEnZFl4$foundation`(TextRange.box_impl(updatedValue.getSelection_d9O1mEE()))
                }
                suggestSelectionOnDrop = false
            }
            // Both branches end here with the current position equal to the begin position and a
            // total distance of zero, so onDrag's sum starts fresh.
            selectionManager.setHandleState(SelectionHandleState.None)
            selectionManager.dragBeginPosition = startPoint
            TextFieldSelectionManager.`_access$setCurrentDragPosition__kEHs6E`(selectionManager, Offset.box_impl(selectionManager.dragBeginPosition))
            selectionManager.dragTotalDistance = Offset.Zero
        }
    }


    override fun onStop() {
        resetDragState()
    }

    override fun onUp() {}

    fun resetDragState() {
        val selectionManager = selectionManager
        selectionManager.draggingHandle = null
        TextFieldSelectionManager.`_access$setCurrentDragPosition__kEHs6E`(selectionManager, null)
        dragCallback = SelectionAdjustments.NONE
        selectionManager.updateFloatingToolbar(true)
        val textRange = lastSelection
        // The handles show a cursor when the selection is collapsed: a lastSelection of (4,4)
        // gives Cursor, and (2,9) gives Selection.
        val isCursor = TextRange.getCollapsed_impl(textRange?.unbox_impl() ?: selectionManager.value.getSelection_d9O1mEE())
        selectionManager.setHandleState(if (isCursor) SelectionHandleState.Cursor else SelectionHandleState.Selection)
        val state = selectionManager.state
        // The start and end handles show only for a non-collapsed selection within visible bounds,
        // and the cursor handle only for a collapsed one.
        state?.setShowSelectionHandleStart(
            !isCursor && TextFieldSelectionManager_androidKt.isSelectionHandleInVisibleBound(selectionManager, true)
        )

        val selectionHandleInVisibleBound = selectionManager.state
        selectionHandleInVisibleBound?.setShowSelectionHandleEnd(
            !isCursor && TextFieldSelectionManager_androidKt.isSelectionHandleInVisibleBound(selectionManager, false)
        )

        val cursorHandleVisible = selectionManager.state
        cursorHandleVisible?.setShowCursorHandle(
            isCursor && TextFieldSelectionManager_androidKt.isSelectionHandleInVisibleBound(selectionManager, true)
        )

        if (suggestSelectionOnDrop) {
            TextFieldSelectionManager.`_access$maybeSuggestSelection_OEnZFl4`(selectionManager, selectionManager.dragBeginSelection)
        }
        // Cleared last, so maybeSuggestSelection above still sees the begin selection and the next
        // gesture starts without a baseline.
        selectionManager.dragBeginSelection = null
        lastSelection = null
    }
}
