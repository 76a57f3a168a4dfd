/*
 * A Function1 bound to one LegacyTextFieldState: it passes its single argument, together with that
 * state, to one of five targets chosen by kind.
 */
package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

public final class LegacyTextFieldDispatch implements Function1 {
    public final int kind;
    public final LegacyTextFieldState state;

    public LegacyTextFieldDispatch(LegacyTextFieldState legacyTextFieldState, int i) {
        this.kind = i;
        this.state = legacyTextFieldState;
    }

    public final Object invoke(Object obj) {
        int i = this.kind;
        LegacyTextFieldState legacyTextFieldState = this.state;
        // Argument type per kind: kind 0 takes a Boolean for CoreTextFieldKt.q, kind 1 a
        // ScrollRequester for CoreTextFieldKt.h, kind 2 a TextFieldValue for
        // LegacyTextFieldState.a, and kind 3 an ImeActionValue for LegacyTextFieldState.c. Any
        // other kind takes an ImeActionValue for LegacyTextFieldState.b. An argument of the wrong
        // type fails the cast.
        switch (i) {
            case 0:
                Boolean it = (Boolean) obj;
                LegacyTextFieldState state = legacyTextFieldState;
                return CoreTextFieldKt.q(state, it);
            case 1:
                LegacyTextFieldState state2 = legacyTextFieldState;
                ScrollRequester pair = (ScrollRequester) obj;
                return CoreTextFieldKt.h(state2, pair);
            case 2:
                LegacyTextFieldState state3 = legacyTextFieldState;
                TextFieldValue it2 = (TextFieldValue) obj;
                return LegacyTextFieldState.a(state3, it2);
            case 3:
                LegacyTextFieldState this_ = legacyTextFieldState;
                ImeActionValue offset = (ImeActionValue) obj;
                return LegacyTextFieldState.c(this_, offset);
            default:
                LegacyTextFieldState this_2 = legacyTextFieldState;
                ImeActionValue offset2 = (ImeActionValue) obj;
                return LegacyTextFieldState.b(this_2, offset2);
        }
    }
}
