/*
 * A one-argument callback that forwards its input to TextStringSimpleNode's static g, f or c,
 * chosen by mode, and returns that boolean result boxed.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextStringNodeInvoker implements Function1 {

    // Selects which node callback invoke() runs
    public final int branch;

    public final TextStringSimpleNode node;

    public TextStringNodeInvoker(TextStringSimpleNode node, int mode) {
        this.branch = mode;
        this.node = node;
    }

    @Override
    public Object invoke(Object input) {
        boolean result;
        // Mode 0 needs a List, mode 1 an AnnotatedString and any other mode a Boolean; a
        // mismatched input throws ClassCastException.
        switch (branch) {
            case 0: {
                result = TextStringSimpleNode.g(node, (List) input);
                break;
            }

            case 1: {
                result = TextStringSimpleNode.f(node, (AnnotatedString) input);
                break;
            }

            default: {
                result = TextStringSimpleNode.c(node, (Boolean) input);
                break;
            }
        }
        return result;
    }
}
