/*
 * Routes a dialog button click to one of two static MainActivity handlers, passing along the
 * stored dialog and activity together with the clicked view.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import net.galrevo.booking.ui.view.activities.MainActivity;

public final class DialogClickListener4 implements View.OnClickListener {
    public final int index;
    public final AlertDialog dialog;
    public final MainActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Index 0 selects one handler, and every other index, including negatives, selects the
        // other.
        switch (this.index) {
            case 0:
                MainActivity.lambda$handleChatwootSupportFlow$31(this.dialog, this.activity, view);
                return;
            default:
                MainActivity.lambda$handleChatwootSupportFlow$30(this.dialog, this.activity, view);
                return;
        }
    }

    public DialogClickListener4(AlertDialog alertDialog, MainActivity mainActivity, int i) {
        this.index = i;
        this.dialog = alertDialog;
        this.activity = mainActivity;
    }
}
