/*
 * Wraps a CreateInvoiceViewModel as a three-argument function whose id chooses which
 * CreateInvoiceComposableKt handler receives the view model and the three arguments cast to
 * String.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.CreateInvoiceComposableKt;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel;

public final class CreateInvoiceLambda implements Function3 {

    /**
     * Fixed at construction from n2: 0 calls y, and any other value calls a.
     */
    public final int id;

    public final CreateInvoiceViewModel viewModel;

    public CreateInvoiceLambda(CreateInvoiceViewModel viewModel, int n2) {
        this.id = n2;

        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object invoiceTitle, Object discountAmount, Object discountType) {
        switch (this.id) {
            default: {
                return CreateInvoiceComposableKt.a(
                        this.viewModel,
                        (String) invoiceTitle,
                        (String) discountAmount,
                        (String) discountType
                );
            }

            case 0x0000: {
                return CreateInvoiceComposableKt.y(
                        this.viewModel,
                        (String) invoiceTitle,
                        (String) discountAmount,
                        (String) discountType
                );
            }
        }
    }
}
