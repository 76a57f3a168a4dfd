/*
 * Routes clicks on a BottomSheetIBANInput to one of two static handlers. Action 0 calls
 * onSubmitClicked and any other action calls onCancelClicked, each receiving the sheet and the
 * clicked view.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.dialog.BottomSheetIBANInput;

public final class IbanInputClickListener implements View.OnClickListener {

    public final int action;
    public final BottomSheetIBANInput sheet;

    public IbanInputClickListener(BottomSheetIBANInput bottomSheetIBANInput, int i) {
        this.action = i;
        this.sheet = bottomSheetIBANInput;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        BottomSheetIBANInput bottomSheetIBANInput = this.sheet;
        switch (i) {
            case 0:
                BottomSheetIBANInput.onSubmitClicked(bottomSheetIBANInput, view);
                return;
            default:
                BottomSheetIBANInput.onCancelClicked(bottomSheetIBANInput, view);
                return;
        }
    }
}
