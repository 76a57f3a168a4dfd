package unnamed;

import net.galrevo.booking.R;
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentSharedPartnersList;
import net.galrevo.booking.ui.view.dialog.InfoBottomSheet;

/**
 * InfoBannerListener that shows the shared-partner list info sheet. It needs an attached fragment, because
 * strings and the child fragment manager come from it.
 */
public final class SharedPartnersInfoAction implements InfoBannerListener {
    public final FragmentSharedPartnersList fragment;

    public SharedPartnersInfoAction(FragmentSharedPartnersList fragmentSharedPartnersList) {
        this.fragment = fragmentSharedPartnersList;
    }

    @Override // unnamed.InfoBannerListener
    public final void invoke() {
        // The sheet is shown with a null tag. It shows both the info icon and the don't-show-again
        // checkbox.
        new InfoBottomSheet.Builder()
                .infoIconVisibility(true)
                .doNotShowAgainCheckBoxVisibility(true)
                .setButtonText(this.fragment.getString(R.string.ok))
                .setContent(this.fragment.getString(R.string.info_details_shared_partner_list))
                .setOnButtonClickListener(new SharedPartnersInfoClickListener(this.fragment))
                .build()
                .show(this.fragment.getChildFragmentManager(), null);
    }
}
