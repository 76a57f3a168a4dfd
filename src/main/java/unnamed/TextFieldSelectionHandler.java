/*
 * Single-argument callback bound to a text field selection manager, with kind choosing the action.
 * Kind 0 handles a pointer event, kind 1 shows the selection toolbar, and any other kind handles a
 * scroll requester.
 */
package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldSelectionHandler implements Function1 {
    public final int kind;
    public final TextFieldSelectionManager manager;

    public TextFieldSelectionHandler(TextFieldSelectionManager textFieldSelectionManager, int i) {
        this.kind = i;
        this.manager = textFieldSelectionManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CoreTextFieldKt.t(this.manager, (PointerEvent) obj);
            case 1:
                // The offset is cast and then ignored, so an argument of another type still fails
                // with ClassCastException.
                Offset offset = (Offset) obj;
                this.manager.showSelectionToolbar$foundation();
                return Unit.INSTANCE;
            default:
                return TextFieldSelectionManager.b(this.manager, (ScrollRequester) obj);
        }
    }
}
