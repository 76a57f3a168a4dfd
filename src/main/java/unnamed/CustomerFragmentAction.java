/*
 * Lets one Function0 class stand for seven CustomerFragment callbacks. The int tag chosen at
 * construction selects which static CustomerFragment method invoke calls, passing the stored
 * fragment, and that method's result is returned unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment;

public final class CustomerFragmentAction implements Function0 {
    public final CustomerFragment fragment;
    public final int tag;
    public CustomerFragmentAction(CustomerFragment fragment, int i) {
        this.tag = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int n = this.tag;
        CustomerFragment customerfragment = fragment;
        // Tags 0 to 5 each map to one method; every other value, including negatives, falls
        // through to onPdfReportClicked.
        switch (n) {
            case 0:
                return CustomerFragment.createBillsAdapter(customerfragment);
            case 1:
                return CustomerFragment.onCatalogClicked(customerfragment);
            case 2:
                return CustomerFragment.onSmsSheetDismissed(customerfragment);
            case 3:
                return CustomerFragment.onSmsInputsReset(customerfragment);
            case 4:
                return CustomerFragment.onIncrementReportClicked(customerfragment);
            case 5:
                return CustomerFragment.isServerBlockedForPartner(customerfragment);
            default:
                return CustomerFragment.onPdfReportClicked(customerfragment);
        }
    }
}
