/*
 * Turns a focus-move callback taking an AmountFieldState into a call on NmberTextFieldKt with the
 * stored FocusManager: kind 0 uses moveFocusForwardDashed, and any other kind uses
 * moveFocusForward.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.compose.components.custom_textfield.NmberTextFieldKt;

public final class NumberFieldCallback implements Function1 {
    public final int kind;
    public final FocusManager host;

    public NumberFieldCallback(FocusManager focusManager, int i) {
        this.kind = i;
        this.host = focusManager;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        FocusManager focusManager = this.host;
        AmountFieldState it = (AmountFieldState) obj;
        switch (i) {
            case 0:
                return NmberTextFieldKt.moveFocusForwardDashed(focusManager, it);
            default:
                return NmberTextFieldKt.moveFocusForward(focusManager, it);
        }
    }
}
