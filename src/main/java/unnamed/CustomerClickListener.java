/*
 * Routes a view click to one of CustomerFragment's static click handlers, picked by actionId,
 * passing the fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment;

public final class CustomerClickListener implements View.OnClickListener {
    /**
     * 0 activates search, 1 clears it, 2 opens the filter, 3 adds a bill; any other value runs the
     * invoice handler.
     */
    public final int actionId;
    public final CustomerFragment fragment;

    public CustomerClickListener(CustomerFragment customerFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = customerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int actionId = this.actionId;
        CustomerFragment customerFragment = this.fragment;
        switch (actionId) {
            case 0:
                CustomerFragment.onSearchActivateClicked$lambda$4(customerFragment, view);
                return;
            case 1:
                CustomerFragment.onSearchClearClicked$lambda$5(customerFragment, view);
                return;
            case 2:
                CustomerFragment.onFilterButtonClicked$lambda$14(customerFragment, view);
                return;
            case 3:
                CustomerFragment.onBillsAddClicked$lambda$8(customerFragment, view);
                return;
            // Catches every id other than 0 to 3, negatives included, so an unexpected id runs the
            // invoice handler rather than failing.
            default:
                CustomerFragment.onInvoiceButtonClick$lambda$10(customerFragment, view);
                return;
        }
    }
}
