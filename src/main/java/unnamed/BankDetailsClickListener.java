/*
 * Routes a click to one of two BankDetailsFragment handlers, chosen by kind.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.fragments.bankAccount.BankDetailsFragment;

public final class BankDetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final BankDetailsFragment fragment;

    public BankDetailsClickListener(BankDetailsFragment bankDetailsFragment, int i) {
        this.kind = i;
        this.fragment = bankDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 runs the save-info handler; every other value, not just 1, runs the save handler.
        switch (this.kind) {
            case 0:
                BankDetailsFragment.onSaveInfoClicked$lambda$1(this.fragment, view);
                return;
            default:
                BankDetailsFragment.onSaveClicked$lambda$2(this.fragment, view);
                return;
        }
    }
}
