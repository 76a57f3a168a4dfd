/*
 * Flow collector tied to one TextFieldSelectionState. With classId 0, each emission hides the
 * cursor handle and sets the toolbar mode to None. With any other id, an emitted Rect shows the
 * text toolbar, or hides it when the Rect is null.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.ui.geometry.Rect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SelectionToolbarCollector implements FlowCollector {
    public final int classId;
    public final TextFieldSelectionState this$0;

    public SelectionToolbarCollector(TextFieldSelectionState textFieldSelectionState, int classId) {
        this.classId = classId;
        this.this$0 = textFieldSelectionState;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        TextFieldSelectionState textFieldSelectionState = this.this$0;
        switch (this.classId) {
            case 0:
                // Case 0 ignores the emitted value entirely.
                textFieldSelectionState.setShowCursorHandle(false);
                textFieldSelectionState.updateTextToolbarState(SelectionToolbarMode.None);
                return Unit.INSTANCE;
            default:
                Rect rect = (Rect) value;
                // A null Rect hides the toolbar and returns at once without suspending.
                if (rect == null) {
                    textFieldSelectionState.hideTextToolbar();
                    return Unit.INSTANCE;
                }
                Object shown = textFieldSelectionState.showTextToolbar(rect, continuation);
                // If showTextToolbar suspends, its marker is returned so the flow machinery
                // resumes later; otherwise Unit signals completion.
                return shown == CoroutineSingletons.COROUTINE_SUSPENDED ? shown : Unit.INSTANCE;
        }
    }
}
