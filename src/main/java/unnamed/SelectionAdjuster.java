/*
 * Chooses a Compose text selection adjustment by mode. Mode 0 keeps the raw handle offsets, 1 does
 * the same but keeps at least one character selected, 2 and 3 snap to word and paragraph
 * boundaries, and any other mode moves only the dragged handle of the previous selection. A
 * selection counts as crossed when the handles are reported as CROSSED.
 */
package unnamed;

import java.util.Objects;
import androidx.compose.foundation.text.selection.SelectionAdjustmentKt;

public final class SelectionAdjuster implements DragStartCallback {
    public final int mode;

    public SelectionAdjuster(int mode) {
        this.mode = mode;
    }

    @Override
    public final Selection adjust(SelectionHandleState layout) {
        switch (this.mode) {
            case 0:
                // Anchors come straight from the raw handle offsets, with no snapping to words or
                // paragraphs.
                return new Selection(layout.getStartInfo().anchorForOffset(layout.getStartInfo().rawStartHandleOffset),
                        layout.getEndInfo().anchorForOffset(layout.getEndInfo().rawEndHandleOffset),
                        layout.getCrossStatus() == HandleCrossStatus.CROSSED);
            case 1:
                return SelectionAdjustmentKt.ensureAtLeastOneChar(new Selection(
                        layout.getStartInfo().anchorForOffset(layout.getStartInfo().rawStartHandleOffset),
                        layout.getEndInfo().anchorForOffset(layout.getEndInfo().rawEndHandleOffset),
                        layout.getCrossStatus() == HandleCrossStatus.CROSSED), layout);
            case 2:
                return SelectionAdjustmentKt.adjustToBoundaries(layout, WordBoundaryFunction.INSTANCE);
            case 3:
                return SelectionAdjustmentKt.adjustToBoundaries(layout, ParagraphBoundaryFunction.INSTANCE);
            default: {
                Selection previousSelection = layout.getPreviousSelection();
                if (previousSelection == null) {
                    // With no previous selection, as on the first drag, the result falls back to
                    // word boundaries.
                    previousSelection = SelectionAdjustmentKt.adjustToBoundaries(layout, WordBoundaryFunction.INSTANCE);
                } else {
                    SelectionAnchor start = previousSelection.start;
                    SelectionAnchor end = previousSelection.end;
                    // only the dragged handle moves; the other keeps its anchor
                    SelectionAnchor oldAnchor;
                    SelectionAnchor newAnchor;
                    if (layout.isStartHandle()) {
                        newAnchor = SelectionAdjustmentKt.updateSelectionBoundary(layout, layout.getStartInfo(), start);
                        oldAnchor = start;
                        start = newAnchor;
                    } else {
                        newAnchor = SelectionAdjustmentKt.updateSelectionBoundary(layout, layout.getEndInfo(), end);
                        oldAnchor = end;
                        end = newAnchor;
                    }
                    // If the dragged anchor did not move, the previous selection is returned
                    // unchanged.
                    if (!Objects.equals(newAnchor, oldAnchor)) {
                        // A collapsed state with start past end still counts as crossed. Example:
                        // a start offset of 7 and an end offset of 4 while COLLAPSED gives crossed
                        // true.
                        boolean crossed = layout.getCrossStatus() == HandleCrossStatus.CROSSED
                                || (layout.getCrossStatus() == HandleCrossStatus.COLLAPSED && start.offset > end.offset);
                        previousSelection = SelectionAdjustmentKt.ensureAtLeastOneChar(new Selection(start, end, crossed), layout);
                    }
                }
                return previousSelection;
            }
        }
    }
}
