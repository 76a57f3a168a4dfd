/*
 * Routes a click on the card-number bottom sheet to one of two static handlers on that sheet,
 * chosen by the action code fixed at construction.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.dialog.BottomSheetCardNumber;

public final class CardNumberClickListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetCardNumber sheet;

    public CardNumberClickListener(BottomSheetCardNumber bottomSheetCardNumber, int i) {
        this.action = i;
        this.sheet = bottomSheetCardNumber;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 runs the cancel handler, and every other value, not only 1, runs the submit
        // handler, so an unexpected code submits.
        switch (this.action) {
            case 0:
                BottomSheetCardNumber.onCancelClick(this.sheet, view);
                return;
            default:
                BottomSheetCardNumber.onSubmitClick(this.sheet, view);
                return;
        }
    }
}
