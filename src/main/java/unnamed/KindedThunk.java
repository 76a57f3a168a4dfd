/*
 * Binds a string and a one-argument callback into a no-argument function that runs one of three
 * static screen helpers, picked by the kind given at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.cheque.list.presentation.components.ChequeDetailBottomSheetKt;
import net.galrevo.booking.ui.view.compose.ReferralScreenKt;

public final class KindedThunk implements Function0 {
    public final int kind;

    public final Function1 onAction;
    public final String label;

    public KindedThunk(int i, String str, Function1 function1) {
        this.kind = i;
        this.onAction = function1;
        this.label = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 1 go to the cheque detail sheet helpers, and every other kind calls the
        // referral screen's phone handler. Each helper receives the label first and the callback
        // second.
        switch (this.kind) {
            case 0:
                return ChequeDetailBottomSheetKt.invokeWithText(this.label, this.onAction);
            case 1:
                return ChequeDetailBottomSheetKt.invokeWithReference(this.label, this.onAction);
            default:
                return ReferralScreenKt.onPhoneChanged(this.label, this.onAction);
        }
    }
}
