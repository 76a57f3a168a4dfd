/*
 * Handles an approved error prompt on the customer edit screen by retrying the save. It first runs
 * the listener's default approval step, then starts viewModel.saveCustomer in a coroutine
 * belonging to the fragment's view model.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;

import net.galrevo.booking.server.ErrorResponseHandlerBuilder;
import net.galrevo.booking.ui.view.fragments.customer.EditCustomerFragment;
import net.galrevo.booking.ui.viewModel.EditCustomerViewModel;

public final class EditCustomerPromptListener implements ErrorResponseHandlerBuilder.ErrorResponseHandlerListener {

   public final EditCustomerFragment fragment;

   public EditCustomerPromptListener(EditCustomerFragment fragment) {

      this.fragment = fragment;

   }

   public void onAskPromptApprove() {
      ErrorResponseHandlerBuilder.ErrorResponseHandlerListener.super.onAskPromptApprove();
      EditCustomerViewModel viewModel = fragment.getViewModel();
      // getClass throws NullPointerException when the fragment returns no view model, so nothing
      // is launched in that case.
      viewModel.getClass();
      CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
      // The job runs in viewModelScope on the IO dispatcher, so clearing the view model cancels it.
      BuildersKt.launch(viewModelScope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.saveCustomer(continuation));
   }
}
