/*
 * A zero-argument callback holding one dialog-dismiss action chosen by branchIndex: invoke passes
 * the captured view model, item state and value setter to either the province or the city close
 * function of InvoiceSettingItemsKt and returns that result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.setting.InvoiceSettingItemsKt;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.invoice_setting.InvoiceSettingViewModel;

public final class InvoiceSettingSupplier implements Function0 {
    // Field that tells invoke() which lambda to call
    public final int branch;

    // Lambda closures captured in the constructor
    public final InvoiceSettingViewModel viewModel;
    public final StateHolder4 item;
    public final ValueWithSetter onValueChange;

    public InvoiceSettingSupplier(
            final int branchIndex,
            final ValueWithSetter onValueChange,
            final StateHolder4 item,
            final InvoiceSettingViewModel viewModel
            ) {

         this.branch = branchIndex;
        this.viewModel = viewModel;
        this.item = item;
        this.onValueChange = onValueChange;
        }

    @Override
        public Object invoke() {
        // Branch 0 selects the province dialog; every other value, negatives included, falls to
        // the city dialog.
        switch (branch) {
            case 0:
                return InvoiceSettingItemsKt.closeProvinceDialogOnDismiss(viewModel, item, onValueChange);

            default:
                return InvoiceSettingItemsKt.closeCityDialogOnDismiss(viewModel, item, onValueChange);
        }
    }

}
