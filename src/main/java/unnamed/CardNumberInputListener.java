/*
 * Passes a String from a card-number sheet input to one of two static handlers on
 * BottomSheetCardNumber, chosen by kind. Kind 0 goes to onCardNumberChanged and any other kind
 * goes to clearCardNameError; the handler's result is returned unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.ui.view.dialog.BottomSheetCardNumber;

public final class CardNumberInputListener implements Function1 {
    public final int kind;
    public final BottomSheetCardNumber sheet;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if the input value is not a String.
                return BottomSheetCardNumber.onCardNumberChanged(this.sheet, (String) value);
            default:
                return BottomSheetCardNumber.clearCardNameError(this.sheet, (String) value);
        }
    }

    public CardNumberInputListener(BottomSheetCardNumber sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }
}
