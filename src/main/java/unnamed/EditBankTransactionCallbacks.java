/*
 * Adapts one edit-transaction fragment to three callback interfaces, turning each callback into a
 * call on the fragment's view model: set the transaction type, delete after a confirmed ask sheet,
 * or set the description.
 */
package unnamed;

import net.galrevo.booking.ui.view.dialog.BottomSheetAsk;
import net.galrevo.booking.ui.view.fragments.bankAccount.EditBankTransactionFragment;

public final class EditBankTransactionCallbacks implements
        TransactionTypeCallback,
        BillDescriptionListener,
        TransactionTypeListener {

    public final EditBankTransactionFragment fragment;

    public EditBankTransactionCallbacks(
            EditBankTransactionFragment fragment
    ) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(TransactionType result) {
        fragment.getViewModel().setTransactionType(result);
    }

    @Override
    public void onAskResult(BottomSheetAsk sheet, boolean confirmed) {
        // Deletes only on confirmation, but the sheet is dismissed either way.
        if (confirmed) {
            fragment.getViewModel().deleteTransaction();
        }
        sheet.dismiss();
    }

    @Override
    public boolean isValid(String description) {
            // Every description is accepted.
            return true;
        }

    @Override
    public void onPositiveClicked(String description) {
        fragment.getViewModel().setTransactionDescription(description);
    }
}
