package unnamed;

import net.galrevo.booking.server.AppReviewManager;
import net.galrevo.booking.ui.view.dialog.BottomSheetAsk;

/**
 * Answer to AppReviewManager's "do you like the app" question: yes opens the market's review page.
 * The sheet is dismissed on either answer.
 */
public final class PmfAskListener implements TransactionTypeListener {
    public final AppReviewManager manager;
    public final boolean isBazaarAvailable;
    public final boolean isMyketAvailable;

    public PmfAskListener(AppReviewManager manager, boolean isBazaarAvailable, boolean isMyketAvailable) {
        this.manager = manager;
        this.isBazaarAvailable = isBazaarAvailable;
        this.isMyketAvailable = isMyketAvailable;
    }

    @Override
    public void onAskResult(BottomSheetAsk ask, boolean confirmed) {
        if (confirmed) {
            this.manager.openMarketInAppReview(this.isBazaarAvailable, this.isMyketAvailable);
        }
        ask.dismiss();
    }
}
