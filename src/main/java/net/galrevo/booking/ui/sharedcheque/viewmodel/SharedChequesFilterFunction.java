/*
 * Adapts a view model to a one-argument Kotlin function: invoke casts its argument to Integer and
 * returns whatever updateTotalCount yields for that count and the stored view model.
 */
package net.galrevo.booking.ui.sharedcheque.viewmodel;

import kotlin.jvm.functions.Function1;

public final class SharedChequesFilterFunction implements Function1 {
   public final ViewModelSharedChequesList viewModel;

   public SharedChequesFilterFunction(ViewModelSharedChequesList viewModel) {
      this.viewModel = viewModel;
   }

   public final Object invoke(Object count) {
      return ViewModelSharedChequesList$filterSharedChequesList$1.updateTotalCount(this.viewModel, (Integer)count);
   }
}
