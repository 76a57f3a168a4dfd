/*
 * One-argument callback that passes its flag, its text-field decorator node and the incoming value
 * to one of three static helpers on the node class, chosen by kind. It returns the helper's
 * boolean result boxed as a Boolean.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;

public final class TextFieldDecoratorLambda implements Function1 {
    public final int kind;
    public final boolean flag;
    public final TextFieldDecoratorModifierNode node;

    public TextFieldDecoratorLambda(boolean flag, TextFieldDecoratorModifierNode node, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.node = node;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        TextFieldDecoratorModifierNode node = this.node;
        boolean flag = this.flag;
        boolean result;
        // Kind 0 expects a FormValueSource; kind 1 and every other kind expect an AnnotatedString.
        // A value of any other type fails the cast with ClassCastException.
        switch (kind) {
            case 0:
                result = TextFieldDecoratorModifierNode.z(flag, node, (FormValueSource) value);
                break;
            case 1:
                result = TextFieldDecoratorModifierNode.n(flag, node, (AnnotatedString) value);
                break;
            default:
                result = TextFieldDecoratorModifierNode.e(flag, node, (AnnotatedString) value);
                break;
        }
        return result;
    }
}
