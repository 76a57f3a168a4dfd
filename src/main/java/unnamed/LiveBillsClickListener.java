/*
 * Click listener that forwards a chip click to FragmentLiveBills together with the bound date
 * range.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.RoomDatabases.SealedLocalDateRange;
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentLiveBills;

public final class LiveBillsClickListener implements View.OnClickListener {
    public final int kind;
    public final FragmentLiveBills bills;
    public final SealedLocalDateRange range;

    public LiveBillsClickListener(FragmentLiveBills fragmentLiveBills, SealedLocalDateRange sealedLocalDateRange, int i) {
        this.kind = i;
        this.bills = fragmentLiveBills;
        this.range = sealedLocalDateRange;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls onFilterChipRemoved; every other value calls onSortChipRemoved. Both
        // receive the fragment, the range and the clicked view.
        switch (this.kind) {
            case 0:
                FragmentLiveBills.onFilterChipRemoved(this.bills, this.range, view);
                break;
            default:
                FragmentLiveBills.onSortChipRemoved(this.bills, this.range, view);
                break;
        }
    }
}
