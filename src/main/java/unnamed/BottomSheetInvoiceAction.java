/*
 * Adapts a BottomSheetViewSharedInvoice to a no-argument Kotlin function. The int given at
 * construction picks which of the sheet's three static actions invoke runs, and invoke returns
 * that action's result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.ui.view.dialog.BottomSheetViewSharedInvoice;

public final class BottomSheetInvoiceAction implements Function0 {
    public final BottomSheetViewSharedInvoice sheet;
    public final int action;

    public BottomSheetInvoiceAction(BottomSheetViewSharedInvoice bottomSheetViewSharedInvoice, int i) {
        this.action = i;
        this.sheet = bottomSheetViewSharedInvoice;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        BottomSheetViewSharedInvoice bottomSheetViewSharedInvoice = this.sheet;
        switch (i) {
            case 0:
                return BottomSheetViewSharedInvoice.runPrimaryAction(bottomSheetViewSharedInvoice);
            case 1:
                return BottomSheetViewSharedInvoice.runSecondaryAction(bottomSheetViewSharedInvoice);
            // Any action value other than 0 or 1, negatives included, runs runDefaultAction.
            default:
                return BottomSheetViewSharedInvoice.runDefaultAction(bottomSheetViewSharedInvoice);
        }
    }
}
