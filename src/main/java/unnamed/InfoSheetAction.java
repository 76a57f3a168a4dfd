/*
 * Shows an information bottom sheet over a live-bills fragment with the content given at
 * construction. show2 turns on the info icon, hides the do-not-show-again checkbox and labels the
 * button with the ok string. It then shows the sheet on the fragment's child fragment manager with
 * no tag.
 */
package unnamed;

import net.galrevo.booking.R;

import net.galrevo.booking.ui.sharedpartner.fragment.FragmentLiveBills;
import net.galrevo.booking.ui.view.dialog.InfoBottomSheet;

public final class InfoSheetAction implements InfoBannerListener {
    public final FragmentLiveBills fragment;
    public final String content;

    public InfoSheetAction(FragmentLiveBills fragment, String content) {
        this.fragment = fragment;
        this.content = content;
    }

    @Override
    public final void show2() {
        InfoBottomSheet.Builder infoIconVisibility = new InfoBottomSheet.Builder().infoIconVisibility(true)
                .doNotShowAgainCheckBoxVisibility(false);
        FragmentLiveBills fragmentLiveBills = this.fragment;
        // getString needs the fragment attached to a context; otherwise it throws
        // IllegalStateException.
        String buttonText = fragmentLiveBills.getString(R.string.ok);
        InfoBottomSheet sheet = infoIconVisibility.setButtonText(buttonText).setContent(this.content).build();
        sheet.show(fragmentLiveBills.getChildFragmentManager(), (String) null);
    }
}
