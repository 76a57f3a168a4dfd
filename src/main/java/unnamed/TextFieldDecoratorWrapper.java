/*
 * Exposes a TextFieldDecoratorModifierNode as an AmountFieldState by holding the node; it declares
 * no methods of its own.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;

public final class TextFieldDecoratorWrapper implements AmountFieldState {
    public final TextFieldDecoratorModifierNode node;

    public TextFieldDecoratorWrapper(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode) {
        this.node = textFieldDecoratorModifierNode;
    }
}
