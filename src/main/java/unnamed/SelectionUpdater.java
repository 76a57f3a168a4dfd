/*
 * Keeps an input method session in step with text-field selection changes. applySelection compares
 * the old and new values: a restart request restarts input, an unchanged selection and composition
 * send nothing, and otherwise the new bounds go to updateSelection.
 */
package unnamed;

import java.util.Objects;
import androidx.compose.ui.text.TextRange;

public final class SelectionUpdater  implements ImeNotifyListener {

    public final InputMethodSession inputSession;

    public SelectionUpdater(InputMethodSession inputMethodSession) {
        this.inputSession = inputMethodSession;
    }
    public final void applySelection(EditableTextSequence oldValue, EditableTextSequence newValue, boolean restart) {
        final long oldSelection = oldValue.selection;
        final TextRange oldComposition = oldValue.composition;
        final long newSelection = newValue.selection;
        final TextRange newComposition = newValue.composition;
        final InputMethodSession textInputSession = this.inputSession;
        // Restart takes priority and skips the comparison, even when nothing changed.
        if (restart) {
            textInputSession.restartInput();
        } else if (TextRange.equals_impl0(oldSelection, newSelection) && Objects.equals(oldComposition, newComposition)) {
            // Selection and composition are unchanged; nothing to report.
        } else {
            // A missing composition is sent as -1 for both ends.
            int compositionStart = newComposition != null ? TextRange.getMin_impl(newComposition.unbox_impl()) : -1;
            int compositionEnd = newComposition != null ? TextRange.getMax_impl(newComposition.unbox_impl()) : -1;
            // Min and max put the ends in order, so a reversed selection from 5 to 2 is sent as
            // start 2, end 5.
            final int selectionStart = TextRange.getMin_impl(newSelection);
            int selectionEnd = TextRange.getMax_impl(newSelection);

            textInputSession.updateSelection(selectionStart, selectionEnd, compositionStart, compositionEnd);
        }
    }
}
