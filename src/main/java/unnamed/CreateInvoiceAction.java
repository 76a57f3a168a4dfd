/*
 * Zero-argument callback whose kind, fixed at construction, picks which action runs against the
 * captured CreateInvoiceViewModel each time it is invoked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.CreateInvoiceComposableKt;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel;

public final class CreateInvoiceAction implements Function0 {
   public final int kind;
   public final CreateInvoiceViewModel viewModel;

   public CreateInvoiceAction(CreateInvoiceViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      // Kinds 0, 1 and 2 return whatever the matching CreateInvoiceComposableKt helper returns;
      // any other kind, for example 3, calls onOnboardingStepCompleted directly and returns Unit.
      switch(this.kind) {
      case 0:
         return CreateInvoiceComposableKt.onInvoiceSubmit(this.viewModel);
      case 1:
         return CreateInvoiceComposableKt.onInvoiceCancel(this.viewModel);
      case 2:
         return CreateInvoiceComposableKt.onInvoiceReset(this.viewModel);
      default:
         this.viewModel.onOnboardingStepCompleted();
         return Unit.a;
      }
   }
}
