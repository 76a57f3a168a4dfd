/*
 * Passes one semantics-action argument, together with the captured text-field node, to a static
 * handler on that node. The handler is picked by kind and its boolean result is returned boxed.
 * Kind 0 expects a FormValueSource and kind 1 a List; every other kind expects an AnnotatedString,
 * and a mismatched argument fails at the cast.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextFieldSemanticsDispatcher implements Function1 {
    public final int kind;
    public final CoreTextFieldSemanticsModifierNode node;

    public TextFieldSemanticsDispatcher(CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode, int i) {
        this.kind = i;
        this.node = coreTextFieldSemanticsModifierNode;
    }

    @Override
    public final Object invoke(Object p0) {
        boolean handled;
        switch (this.kind) {
            case 0:
                handled = CoreTextFieldSemanticsModifierNode.g(this.node, (FormValueSource) p0);
                break;
            case 1:
                handled = CoreTextFieldSemanticsModifierNode.n(this.node, (List) p0);
                break;
            default:
                handled = CoreTextFieldSemanticsModifierNode.f(this.node, (AnnotatedString) p0);
                break;
        }
        // The primitive result is autoboxed to Boolean to meet the Function1 return type.
        return handled;
    }
}
