/*
 * Wraps a single TextFieldState in a final field set at construction.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldState;

public final class TextFieldStateHolder {
    public final TextFieldState state;

    public TextFieldStateHolder(TextFieldState state) {
        this.state = state;
    }
}
