/*
 * One-argument callback for invoice setting items: it holds a view model and a value-with-setter
 * scope and, by kind, forwards its argument to select a province, select a city or upload a
 * signature file. The argument's runtime type must match the kind, because each branch casts it
 * before delegating.
 */
package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.setting.InvoiceSettingItemsKt;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.invoice_setting.InvoiceSettingViewModel;

public final class InvoiceSettingHandler implements Function1 {
    public final int kind;
    public final ValueWithSetter scope;
    public final InvoiceSettingViewModel viewModel;

    public InvoiceSettingHandler(InvoiceSettingViewModel invoiceSettingViewModel, ValueWithSetter valueWithSetter, int i) {
        this.kind = i;
        this.viewModel = invoiceSettingViewModel;
        this.scope = valueWithSetter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object selectProvince;
        int i = this.kind;
        InvoiceSettingViewModel invoiceSettingViewModel = this.viewModel;
        ValueWithSetter valueWithSetter = this.scope;
        switch (i) {
            case 0:
                selectProvince = InvoiceSettingItemsKt.selectProvince(invoiceSettingViewModel, valueWithSetter, (Province) obj);
                break;
            case 1:
                selectProvince = InvoiceSettingItemsKt.selectCity(invoiceSettingViewModel, valueWithSetter, (City) obj);
                break;
            // Every kind other than 0 and 1 treats the argument as a File for the signature
            // upload, so passing a Province or City here throws ClassCastException.
            default:
                selectProvince = InvoiceSettingItemsKt.uploadSignatureAndReset(invoiceSettingViewModel, valueWithSetter, (File) obj);
                break;
        }
        return selectProvince;
    }
}
