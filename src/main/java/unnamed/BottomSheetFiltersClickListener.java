/*
 * Sends a click to one of two static handlers on the filter dialog, chosen by the variant given at
 * construction.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersCustomers;

public final class BottomSheetFiltersClickListener implements View.OnClickListener {
    public final int variant;
    public final BottomSheetFiltersCustomers dialog;

    public BottomSheetFiltersClickListener(BottomSheetFiltersCustomers bottomSheetFiltersCustomers, int i) {
        this.variant = i;
        this.dialog = bottomSheetFiltersCustomers;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 means cancel; every other value, not just 1, runs the apply handler.
        switch (this.variant) {
            case 0:
                BottomSheetFiltersCustomers.onCancelClicked(this.dialog, view);
                return;
            default:
                BottomSheetFiltersCustomers.onApplyClicked(this.dialog, view);
                return;
        }
    }
}
