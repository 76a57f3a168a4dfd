/*
 * One-argument callback for the invoice record edit sheet that casts its input to String and
 * passes it with the sheet to the unit suffix handler when branch is 0, and to the unit price
 * error handler otherwise.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.ui.view.dialog.EditInvoiceRecordBottomSheet;

public final class InvoiceRecordInputListener implements Function1 {
    public final int branch;
    public final EditInvoiceRecordBottomSheet sheet;

    public InvoiceRecordInputListener(EditInvoiceRecordBottomSheet sheet, int kind) {
        this.branch = kind;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object input) {
        int branch = this.branch;
        EditInvoiceRecordBottomSheet sheet = this.sheet;
        // A non-String input fails here with ClassCastException.
        String value = (String)input;
        switch (branch) {
            case 0:
                return EditInvoiceRecordBottomSheet.onUnitSuffixChanged(sheet, value);
            default:
                return EditInvoiceRecordBottomSheet.onUnitPriceError(sheet, value);
        }
    }
}
