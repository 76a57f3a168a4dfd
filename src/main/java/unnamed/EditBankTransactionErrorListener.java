/*
 * Reacts to the user approving a prompt raised by the error-response handler by running the
 * transaction update again.
 */
package unnamed;

import net.galrevo.booking.server.ErrorResponseHandlerBuilder;
import net.galrevo.booking.ui.view.fragments.bankAccount.EditBankTransactionFragment;

public final class EditBankTransactionErrorListener implements ErrorResponseHandlerBuilder.ErrorResponseHandlerListener {

    public final EditBankTransactionFragment fragment;

    public EditBankTransactionErrorListener(EditBankTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAskPromptApprove() {
        // Runs the interface's default handling first, then asks the fragment's view model to
        // update the transaction.
        ErrorResponseHandlerBuilder.ErrorResponseHandlerListener.super.onAskPromptApprove();
        fragment.getViewModel().updateTransaction();
    }
}
