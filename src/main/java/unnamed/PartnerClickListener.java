/*
 * Click listener for a BottomSheetFiltersSharedPartners. Kind 0 routes the click to onDismissClick
 * and any other kind to onApplyClick, each given the stored sheet and the clicked view.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersSharedPartners;

public final class PartnerClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetFiltersSharedPartners partners;

    public PartnerClickListener(BottomSheetFiltersSharedPartners partners, int kind) {
        this.kind = kind;
        this.partners = partners;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is special; 1, 2 or -1 all reach onApplyClick.
        switch (this.kind) {
            case 0:
                BottomSheetFiltersSharedPartners.onDismissClick(this.partners, view);
                return;
            default:
                BottomSheetFiltersSharedPartners.onApplyClick(this.partners, view);
                return;
        }
    }
}
