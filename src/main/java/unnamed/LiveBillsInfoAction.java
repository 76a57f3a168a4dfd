/*
 * Shows the live-bills info bottom sheet when the banner's info action fires. The sheet has the
 * info icon, a do-not-show-again checkbox, an OK button and the live-bills details text.
 */
package unnamed;

import net.galrevo.booking.R;

import java.util.Objects;

import net.galrevo.booking.ui.sharedpartner.fragment.FragmentLiveBills;
import net.galrevo.booking.ui.view.dialog.InfoBottomSheet;

public final class LiveBillsInfoAction implements InfoBannerListener {

    public final FragmentLiveBills fragment;

    public LiveBillsInfoAction(FragmentLiveBills fragmentLiveBills) {
        this.fragment = fragmentLiveBills;
    }

    @Override // unnamed.InfoBannerListener
    public final void invoke() {
        InfoBottomSheet.Builder infoIconVisibility = new InfoBottomSheet.Builder()
                .infoIconVisibility(true)
                .doNotShowAgainCheckBoxVisibility(true);
        String string = this.fragment.getString(R.string.ok);
        Objects.requireNonNull(string);
        InfoBottomSheet.Builder buttonText = infoIconVisibility.setButtonText(string);
        String string2 = this.fragment.getString(R.string.info_details_live_bills);
        Objects.requireNonNull(string2);
        // The button listener gets this same fragment, so its handling stays tied to this screen.
        InfoBottomSheet build = buttonText.setContent(string2).setOnButtonClickListener(new LiveBillsActionHandler(this.fragment)).build();
        // Each invoke builds a fresh sheet and shows it through the child fragment manager with no
        // tag.
        build.show(this.fragment.getChildFragmentManager(), (String) null);
    }
}
