/*
 * Turns drag gestures on a selectable text node into selection updates sent to a
 * SelectionRegistrar. onStart records the handle adjustment and start point and reports the start.
 * Each onDrag adds its delta to an accumulated offset and reports start plus that offset, moving
 * the start only when the registrar accepts the update. onStop and onCancel end the update. Every
 * step except the start report is skipped unless the registrar has a subselection for
 * selectableId.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.SelectionController;
import androidx.compose.ui.geometry.Offset;

public final class SelectionDragHandler implements DragObserver {

    /** Id of the corresponding selectable. */
    public final long selectableId;
    public final SelectableNode selectableNode;
    public final SelectionRegistrar selectionRegistrar;
    /**
     * Position of the last accepted selection update, which is not necessarily where the drag
     * began.
     */
    public long dragStartPosition;
    /**
     * Deltas received since the last accepted update. Reset to zero on acceptance and, when a
     * subselection exists, on start.
     */
    public long dragAccumulatedOffset;
    public DragStartCallback handleType;

    public SelectionDragHandler(SelectableNode selectableNode, SelectionRegistrar selectionRegistrar, long selectableId) {
        super();
        this.selectableNode = selectableNode;
        this.selectionRegistrar = selectionRegistrar;
        this.selectableId = selectableId;
        Offset.Companion.getClass();
        this.dragStartPosition = Offset.Zero;
        this.dragAccumulatedOffset = Offset.Zero;
        this.handleType = SelectionAdjustment.DEFAULT;
    }

    @Override
    public final void onCancel() {
        if (SubselectionUtils.hasSubselection(selectionRegistrar, selectableId)) {
            selectionRegistrar.notifySelectionUpdateEnd();
        }
    }

    @Override
    public final void onDown_k_4lQ0M(long point) {
    }

    @Override
    public final void onDrag_k_4lQ0M(long delta) {
        // Updates are sent only while the node has attached layout coordinates.
        ScrollRequester coordinates = SelectionController.b(selectableNode.params);
        if (coordinates != null && coordinates.isAttached()) {
            if (SubselectionUtils.hasSubselection(selectionRegistrar, selectableId)) {
                this.dragAccumulatedOffset = Offset.plus_MK_Hz9U(this.dragAccumulatedOffset, delta);
                long newPosition = Offset.plus_MK_Hz9U(this.dragStartPosition, this.dragAccumulatedOffset);
                // Example: start (10,0), deltas (3,0) then (4,0). If the first report is rejected,
                // the second reports (17,0); on acceptance the start becomes (17,0) and the
                // accumulator returns to zero.
                if (selectionRegistrar.notifySelectionUpdate_njBpvok(coordinates, newPosition, this.dragStartPosition, false, this.handleType, true)) {
                    this.dragStartPosition = newPosition;
                    Offset.Companion.getClass();
                    this.dragAccumulatedOffset = Offset.Zero;
                }
            }
        }
    }

    @Override
    public final void onStart_3MmeM6k(long startPoint, DragStartCallback adjustment) {
        this.handleType = adjustment;
        ScrollRequester coordinates = SelectionController.b(selectableNode.params);
        // With null coordinates no start is reported, and dragStartPosition keeps its old value.
        if (coordinates != null) {
            if (!coordinates.isAttached()) {
                return;
            }
            DragStartCallback currentAdjustment = this.handleType;
            selectionRegistrar.notifySelectionUpdateStart_ubNVwUQ(coordinates, startPoint, currentAdjustment, true);
            this.dragStartPosition = startPoint;
        }
        if (SubselectionUtils.hasSubselection(selectionRegistrar, selectableId)) {
            Offset.Companion.getClass();
            this.dragAccumulatedOffset = Offset.Zero;
        }
    }

    @Override
    public final void onStop() {
        if (SubselectionUtils.hasSubselection(selectionRegistrar, selectableId)) {
            selectionRegistrar.notifySelectionUpdateEnd();
        }
    }

    @Override
    public final void onUp() {
    }
}
