/*
 * Routes a one-argument callback to one of five static handlers on BottomSheetSuccess, chosen by
 * the kind fixed at construction, passing the stored sheet and the argument cast to the type that
 * handler takes.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.ui.view.dialog.BottomSheetSuccess;

public final class BottomSheetSuccessAction implements Function1 {
    public final int kind;
    public final BottomSheetSuccess sheet;

    public BottomSheetSuccessAction(BottomSheetSuccess sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast must match kind: kind 2 with a non-String value throws ClassCastException.
        return switch (this.kind) {
            case 0 -> BottomSheetSuccess.onSmsRemainingChanged(this.sheet, (Integer) value);
            case 1 -> BottomSheetSuccess.onImeInsetsChanged(this.sheet, (BackPressEvent) value);
            case 2 -> BottomSheetSuccess.onCardOwnerNameChanged(this.sheet, (String) value);
            case 3 -> BottomSheetSuccess.onCardNumberChanged(this.sheet, (String) value);
            // Any kind other than 0 to 3, negatives included, lands here and expects a Pair.
            default -> BottomSheetSuccess.onCheckBoxStatusChanged(this.sheet, (Pair) value);
        };
    }
}
