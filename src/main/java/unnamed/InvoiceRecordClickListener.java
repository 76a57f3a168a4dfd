/*
 * Click handler for the invoice record edit sheet that passes the clicked view along, calling its
 * confirm handler for kind 0 and its cancel handler for any other kind.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.dialog.EditInvoiceRecordBottomSheet;

public final class InvoiceRecordClickListener implements View.OnClickListener {
    public final int kind;
    public final EditInvoiceRecordBottomSheet sheet;

    public InvoiceRecordClickListener(EditInvoiceRecordBottomSheet editInvoiceRecordBottomSheet, int i) {
        this.kind = i;
        this.sheet = editInvoiceRecordBottomSheet;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                EditInvoiceRecordBottomSheet.onConfirmClick(this.sheet, v);
                break;
            default:
                EditInvoiceRecordBottomSheet.onCancelClick(this.sheet, v);
                break;
        }
    }
}
