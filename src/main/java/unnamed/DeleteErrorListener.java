package unnamed;

import net.galrevo.booking.server.ErrorResponseHandlerBuilder;
import net.galrevo.booking.ui.view.fragments.customer.EditCustomerFragment;
import net.galrevo.booking.ui.viewModel.EditCustomerViewModel;

/** The error prompt of EditCustomerFragment's archive: approving it sends the archive again. */
public final class DeleteErrorListener implements ErrorResponseHandlerBuilder.ErrorResponseHandlerListener {
    public final EditCustomerFragment fragment;

    public DeleteErrorListener(EditCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAskPromptApprove() {
        ErrorResponseHandlerBuilder.ErrorResponseHandlerListener.super.onAskPromptApprove();
        EditCustomerViewModel viewModel = fragment.getViewModel();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(),
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.deleteCustomer(continuation));
    }
}
