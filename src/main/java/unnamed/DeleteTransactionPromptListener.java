/*
 * Handles approval of an error-response prompt on the bank transaction edit screen: it first runs
 * the listener interface's default onAskPromptApprove and then calls deleteTransaction on the
 * fragment's view model.
 */
package unnamed;

import net.galrevo.booking.server.ErrorResponseHandlerBuilder;
import net.galrevo.booking.ui.view.fragments.bankAccount.EditBankTransactionFragment;

public final class DeleteTransactionPromptListener implements ErrorResponseHandlerBuilder.ErrorResponseHandlerListener {
    public final EditBankTransactionFragment fragment;

    public DeleteTransactionPromptListener(EditBankTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAskPromptApprove() {
        ErrorResponseHandlerBuilder.ErrorResponseHandlerListener.super.onAskPromptApprove();
        this.fragment.getViewModel().deleteTransaction();
    }
}
