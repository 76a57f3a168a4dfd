/*
 * Validates the sheet's quantity and fee inputs through its view binding and sets errors on their
 * layouts. When both inputs pass, it builds a ProductWithRecord from three values: the quantity
 * read as a BigDecimal, the fee converted by CurrencyHelp, and the sheet's product.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import net.galrevo.booking.entities.ProductWithRecord;
import net.galrevo.booking.ui.view.dialog.InvoiceRecordBottomSheet;
import net.galrevo.booking.utilModule.general.CurrencyHelp;

/**
 * Click handler for the invoice record sheet. clickType 0 validates the quantity and fee inputs and
 * hands a valid record to the sheet's listener; any other value dismisses the dialog.
 */
public final class InvoiceSheetClickListener implements View.OnClickListener {
    public final int clickType;
    public final InvoiceRecordBottomSheet sheet;

    public InvoiceSheetClickListener(InvoiceRecordBottomSheet invoiceRecordBottomSheet, int clickType) {
        this.clickType = clickType;
        this.sheet = invoiceRecordBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        // Acts as a pass flag: it stays 0 unless the fee checks pass and the quantity is not zero.
        int i4 = 0;
        switch (this.clickType) {
            case 0:
                InvoiceRecordBottomSheet invoiceRecordBottomSheet = this.sheet;
                CharSequence text = invoiceRecordBottomSheet.getBinding().quantityInput.getText();
                // A blank quantity is written back as "1", so it counts as one unit in the checks
                // below and the user sees that value.
                if (text == null || text.length() == 0) {
                    invoiceRecordBottomSheet.getBinding().quantityInput.setText("1");
                }
                // True when the trimmed quantity equals a zero in either of the two digit forms
                // tested; it sets an error but does not skip the fee checks, so both errors can
                // show at once.
                boolean z7 = StringsKt.trim(String.valueOf(invoiceRecordBottomSheet.getBinding().quantityInput.getText())).toString().equals("0") || StringsKt.trim(String.valueOf(invoiceRecordBottomSheet.getBinding().quantityInput.getText())).toString().equals("۰");
                if (z7) {
                    invoiceRecordBottomSheet.getBinding().quantityLayout.setError("مقدار صفر قابل قبول نیست");
                }
                if (StringsKt.trim(String.valueOf(invoiceRecordBottomSheet.getBinding().feeInput.getText())).toString().length() == 0) {
                    invoiceRecordBottomSheet.getBinding().feeLayout.setError("فی را وارد کنید");
                } else if (AppHelpers.readLongFromInput(invoiceRecordBottomSheet.getBinding().feeInput) < 10) {
                    invoiceRecordBottomSheet.getBinding().feeLayout.setError("باید بیش از ده تومان باشد");
                } else {
                    i4 = z7 ? 0 : 1;
                }
                if (i4 != 0) {
                    BigDecimal amount = AppHelpers.readDecimalFromInput(invoiceRecordBottomSheet.getBinding().quantityInput);
                    long unitPrice = CurrencyHelp.INSTANCE.toBookCurrencyDelimited(String.valueOf(invoiceRecordBottomSheet.getBinding().feeInput.getText()));
                    // With no listener set, the record is dropped, yet the sheet still dismisses.
                    Function1<ProductWithRecord, Unit> listener = invoiceRecordBottomSheet.getListener();
                    if (listener != null) {
                        listener.invoke(new ProductWithRecord(amount, unitPrice, invoiceRecordBottomSheet.getProductForAdapter()));
                    }
                    invoiceRecordBottomSheet.dismiss();
                }
                return;
            default:
                // Any other clickType only closes the dialog, guarding against getDialog()
                // returning null.
                Dialog dialog = this.sheet.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
        }
    }
}
