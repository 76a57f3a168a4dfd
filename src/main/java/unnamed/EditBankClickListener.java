/*
 * Forwards clicks to one of twenty-three static handlers on EditBankTransactionFragment, with an
 * integer given at construction picking the handler. The fragment and the clicked view are passed
 * on unchanged, so each handler reads whatever screen state it needs from the fragment itself. No
 * state is kept between clicks.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.fragments.bankAccount.EditBankTransactionFragment;

public final class EditBankClickListener implements View.OnClickListener {
    /**
     * Fixed per listener instance, so each button needs its own listener built with the matching
     * number.
     */
    public final int kind;
    public final EditBankTransactionFragment fragment;

    public EditBankClickListener(EditBankTransactionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EditBankTransactionFragment fragment = this.fragment;
        // The numbers do not follow handler order: kind 1 runs onDigit4Click, kind 15 runs
        // onDigit7Click and kind 17 runs onDigit1Click. Any value outside 0 to 21, negatives
        // included, runs onDigit3Click instead of throwing, so a wrong number lands on that
        // handler.
        switch (this.kind) {
            case 0: EditBankTransactionFragment.onPlusClick(fragment, view); return;
            case 1: EditBankTransactionFragment.onDigit4Click(fragment, view); return;
            case 2: EditBankTransactionFragment.onDigit5Click(fragment, view); return;
            case 3: EditBankTransactionFragment.onDigit6Click(fragment, view); return;
            case 4: EditBankTransactionFragment.onPriceEditClick(fragment, view); return;
            case 5: EditBankTransactionFragment.onDigit8Click(fragment, view); return;
            case 6: EditBankTransactionFragment.onDigit9Click(fragment, view); return;
            case 7: EditBankTransactionFragment.onDigit0Click(fragment, view); return;
            case 8: EditBankTransactionFragment.onClearClick(fragment, view); return;
            case 9: EditBankTransactionFragment.onMinusClick(fragment, view); return;
            case 10: EditBankTransactionFragment.onFunctionalClearClick(fragment, view); return;
            case 11: EditBankTransactionFragment.onDivideClick(fragment, view); return;
            case 12: EditBankTransactionFragment.onAttachmentClick(fragment, view); return;
            case 13: EditBankTransactionFragment.onMultiplyClick(fragment, view); return;
            case 14: EditBankTransactionFragment.onBottomLayoutClick(fragment, view); return;
            case 15: EditBankTransactionFragment.onDigit7Click(fragment, view); return;
            case 16: EditBankTransactionFragment.onDeleteInfoClick(fragment, view); return;
            case 17: EditBankTransactionFragment.onDigit1Click(fragment, view); return;
            case 18: EditBankTransactionFragment.onTripleZeroClick(fragment, view); return;
            case 19: EditBankTransactionFragment.onDotClick(fragment, view); return;
            case 20: EditBankTransactionFragment.onKeyboardHideClick(fragment, view); return;
            case 21: EditBankTransactionFragment.onDigit2Click(fragment, view); return;
            default: EditBankTransactionFragment.onDigit3Click(fragment, view); return;
        }
    }
}
