/*
 * Defers one of three static BillsListFragment calls until invoke, picking it by the type fixed at
 * construction and returning that call's result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.ui.view.fragments.bill.BillsListFragment;

public final class BillsSupplier implements Function0 {

    public final int type;
    public final BillsListFragment fragment;

    public BillsSupplier(BillsListFragment billsListFragment, int i) {
        this.type = i;
        this.fragment = billsListFragment;
    }

    @Override
    public final Object invoke() {

        // Type 0 maps to onReportClick and 1 to isServerBlocked; any other value, not just 2,
        // falls to onDownloadPdfClick.
        switch (type) {
            case 0:
                return BillsListFragment.onReportClick(fragment);
            case 1:
                return BillsListFragment.isServerBlocked(fragment);
            default:
                return BillsListFragment.onDownloadPdfClick(fragment);
        }
    }
}
