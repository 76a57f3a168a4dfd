/*
 * Click listener that forwards the clicked view and the held fragment to one of two static
 * handlers of SmsTransactionsFragment. Kind 0 goes to lambda 18, and every other kind goes to
 * lambda 19.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.fragments.SmsTransactionsFragment;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; only 0 is tested.
     */
    public final int kind;
    public final SmsTransactionsFragment fragment;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        SmsTransactionsFragment smsTransactionsFragment = this.fragment;
        switch (i) {
            case 0:
                SmsTransactionsFragment.onSearchClicked$lambda$18(smsTransactionsFragment, view);
                return;
            default:
                SmsTransactionsFragment.onSearchClicked$lambda$19(smsTransactionsFragment, view);
                return;
        }
    }

    public FragmentClickListener(SmsTransactionsFragment smsTransactionsFragment, int i) {
        this.kind = i;
        this.fragment = smsTransactionsFragment;
    }
}
