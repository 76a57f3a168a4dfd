/*
 * Forwards a click to a BottomSheetFiltersCustomers handler for one date range, with variant
 * choosing between the clicked and the selected handler; both receive the sheet, the range and the
 * clicked view.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.RoomDatabases.SealedLocalDateRange;
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersCustomers;

public final class CustomersFilterClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; 0 selects onDateChipClicked.
     */
    public final int variant;
    public final BottomSheetFiltersCustomers sheet;
    public final SealedLocalDateRange range;

    public CustomersFilterClickListener(BottomSheetFiltersCustomers bottomSheetFiltersCustomers, SealedLocalDateRange sealedLocalDateRange, int i) {
        this.variant = i;
        this.sheet = bottomSheetFiltersCustomers;
        this.range = sealedLocalDateRange;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        SealedLocalDateRange sealedLocalDateRange = this.range;
        BottomSheetFiltersCustomers bottomSheetFiltersCustomers = this.sheet;
        switch (i) {
            case 0:
                BottomSheetFiltersCustomers.onDateChipClicked(bottomSheetFiltersCustomers, sealedLocalDateRange, view);
                return;
            // Every variant other than 0 goes to onDateChipSelected.
            default:
                BottomSheetFiltersCustomers.onDateChipSelected(bottomSheetFiltersCustomers, sealedLocalDateRange, view);
                return;
        }
    }
}
