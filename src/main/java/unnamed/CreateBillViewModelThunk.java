/*
 * Wraps a bill-creation view model in a no-argument Kotlin function that calls one of three static
 * composable helpers, chosen by a kind fixed at construction. This lets a single class serve as
 * several callbacks.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.ui.create_bill_invoice.composable.bill.CreateBillComposableKt;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill.CreateBillViewModel;

public final class CreateBillViewModelThunk implements Function0 {
    public final int kind;
    public final CreateBillViewModel viewModel;

    public CreateBillViewModelThunk(CreateBillViewModel createBillViewModel, int i) {
        this.kind = i;
        this.viewModel = createBillViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 1 each have their own helper. Every other value, not only 2, runs
        // onChequeCleared. The helper's return value is passed straight back.
        switch (this.kind) {
            case 0:
                return CreateBillComposableKt.dismissTwentySubscriptionWarning(this.viewModel);
            case 1:
                return CreateBillComposableKt.resetPartnerSearch(this.viewModel);
            default:
                return CreateBillComposableKt.onChequeCleared(this.viewModel);
        }
    }
}
