/*
 * Routes a click on the business-name bottom sheet to one of two static handlers on the dialog.
 * The kind given at construction picks the handler: 0 goes to the back handler, and any other
 * value goes to the confirm handler.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.dialog.BottomSheetBusinessName;

public final class BottomSheetBusinessNameClickListener implements View.OnClickListener {

    public final int kind;
    public final BottomSheetBusinessName dialog;

    public BottomSheetBusinessNameClickListener(BottomSheetBusinessName businessName, int i) {
        this.kind = i;
        this.dialog = businessName;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BottomSheetBusinessName.handleBackClick(this.dialog, view);
                break;
            default:
                BottomSheetBusinessName.handleConfirmClick(this.dialog, view);
                break;
        }
    }
}
