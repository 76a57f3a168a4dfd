/*
 * Adapts ViewModelLiveBills to a one-argument Kotlin function that casts the argument to Integer
 * and returns the result of updateTotalCount.
 */
package net.galrevo.booking.ui.sharedpartner.viewmodel;

import kotlin.jvm.functions.Function1;

public final class LiveBillsFilterFunction implements Function1 {
   public final ViewModelLiveBills viewModel;

   public LiveBillsFilterFunction(ViewModelLiveBills viewModel) {
      this.viewModel = viewModel;
   }

   public final Object invoke(Object count) {
      return ViewModelLiveBills$filterSharedBillsList$1.updateTotalCount(this.viewModel, (Integer)count);
   }
}
