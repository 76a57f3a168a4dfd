/*
 * Drag observer for one selection handle of a text field, start or end as fixed at construction,
 * that drives the shared TextFieldSelectionManager through a gesture. onDown marks the handle as
 * dragging and records where the drag begins. Each onDrag adds its offset to a running total and
 * moves the selection to the begin position plus that total, and onStop and onUp end the gesture
 * the same way. onDrag relies on the values onDown sets, so a drag must start with onDown.
 */
package unnamed;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.geometry.Offset;

public final class TextSelectionDragHandler implements DragObserver {

    public final TextFieldSelectionManager selectionManager;
    public final boolean isStartHandle;

    public TextSelectionDragHandler(final TextFieldSelectionManager selectionManager, final boolean isStartHandle) {
        this.selectionManager = selectionManager;
        this.isStartHandle = isStartHandle;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDown_k_4lQ0M(long downOffset) {

        selectionManager.setDraggingHandle(
                isStartHandle ? SelectionHandle.SelectionStart : SelectionHandle.SelectionEnd
        );

        // The position of the character where the drag gesture should begin. This is in the
        // composable coordinates.
        long startPosition = SelectionHandlesKt.getAdjustedCoordinates_k_4lQ0M(
                selectionManager.getHandlePosition_tuRUvjQ$foundation(isStartHandle)
        );

        LegacyTextFieldState state = selectionManager.getState$foundation();
        // Without a field state or a text layout, only the dragging handle is set, and
        // dragBeginPosition and dragTotalDistance keep their earlier values.
        if (state != null) {
            TextLayoutResultProxy layoutResult = state.getLayoutResult();
            if (layoutResult != null) {
                // The adjusted handle position is moved into decoration-box coordinates, the same
                // space in which onDrag adds dragTotalDistance to it.
                long textBeginPosition = layoutResult.translateInnerToDecorationCoordinates_MK_Hz9U$foundation(startPosition);
                selectionManager.dragBeginPosition = textBeginPosition;

                TextFieldSelectionManager._access$setCurrentDragPosition__kEHs6E(
                        selectionManager, Offset.box_impl(textBeginPosition));

                // Clears the accumulated drag so the first onDrag measures from the handle itself;
                // previousRawDragOffset is reset to -1 here too.
                selectionManager.dragTotalDistance = Offset.Zero;
                selectionManager.previousRawDragOffset = -1;
                LegacyTextFieldState state2 = selectionManager.getState$foundation();
                if (state2 != null) {
                    state2.setInTouchMode(true);
                }
                selectionManager.updateFloatingToolbar(false);
            }
        }
    }

    @Override
    public void onDrag_k_4lQ0M(long dragOffset) {
        // Offsets arrive one per event and are summed; for example, moves of (3,0) and then (2,1)
        // give a total of (5,1) and a position of begin plus (5,1).
        selectionManager.dragTotalDistance = Offset.plus_MK_Hz9U(selectionManager.dragTotalDistance, dragOffset);
        TextFieldSelectionManager._access$setCurrentDragPosition__kEHs6E(
                selectionManager,
                Offset.box_impl(Offset.plus_MK_Hz9U(selectionManager.dragBeginPosition, selectionManager.dragTotalDistance))
        );

        TextFieldSelectionManager._access$updateSelection_8UEBfa8(
                selectionManager,
                selectionManager.getValue$foundation(),
                selectionManager.getCurrentDragPosition__m7T9_E().unbox_impl(),
                false,
                isStartHandle,
                SelectionAdjustment.HANDLE_DRAG,
                true
        );

        // The toolbar is updated with false while dragging and with true once the gesture ends in
        // onStop or onUp.
        selectionManager.updateFloatingToolbar(false);
    }

    @Override
    public void onStart_3MmeM6k(long startOffset, DragStartCallback dragStartCallback) {

    }

    @Override
    public void onStop() {
        selectionManager.setDraggingHandle(null);
        TextFieldSelectionManager._access$setCurrentDragPosition__kEHs6E(selectionManager, null);
        selectionManager.updateFloatingToolbar(true);
    }

    @Override
    public void onUp() {
        selectionManager.setDraggingHandle(null);
        TextFieldSelectionManager._access$setCurrentDragPosition__kEHs6E(selectionManager, null);
        selectionManager.updateFloatingToolbar(true);
    }

}
