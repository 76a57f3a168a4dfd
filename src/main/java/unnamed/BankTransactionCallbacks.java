/*
 * Forwards results from two dialogs to the fragment's view model: a chosen transaction type goes
 * to setTransactionType and a confirmed description text goes to setTransactionDescription.
 */
package unnamed;

import net.galrevo.booking.ui.view.fragments.bankAccount.AddBankTransactionFragment;

public final class BankTransactionCallbacks implements BillDescriptionListener, TransactionTypeCallback {
    public final AddBankTransactionFragment fragment;

    public BankTransactionCallbacks(AddBankTransactionFragment addBankTransactionFragment) {
        this.fragment = addBankTransactionFragment;
    }

    @Override
    public void onResult(TransactionType paymentMethod2) {
        AddBankTransactionFragment addBankTransactionFragment = this.fragment;
        addBankTransactionFragment.getViewModel().setTransactionType(paymentMethod2);
    }

    @Override
    public boolean isValid(String string) {
        // Accepts every text, the empty string included, so no description is rejected here.
        return true;
    }

    @Override
    public void onPositiveClicked(String string) {
        this.fragment.getViewModel().setTransactionDescription(string);
    }
}
