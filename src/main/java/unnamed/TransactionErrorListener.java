package unnamed;

import net.galrevo.booking.server.ErrorResponseHandlerBuilder;
import net.galrevo.booking.ui.view.fragments.bankAccount.AddBankTransactionFragment;

public final class TransactionErrorListener implements ErrorResponseHandlerBuilder.ErrorResponseHandlerListener {

    public final AddBankTransactionFragment fragment;

    public TransactionErrorListener(AddBankTransactionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * As EditBankTransactionErrorListener: the default approval handling runs first, then the
     * transaction is sent again.
     */
    @Override
    public final void onAskPromptApprove() {
        ErrorResponseHandlerBuilder.ErrorResponseHandlerListener.super.onAskPromptApprove();
        fragment.getViewModel().createTransaction();
    }
}
