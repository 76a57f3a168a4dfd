/*
 * Click listener shared by several dialogs. kind picks the dismiss handler that receives the
 * dialog and the clicked view: 0 goes to ActivityUtils, 1 to AppUpdateDialogManager, 2 to
 * CommonExtensionsKt, and any other value to MainActivity.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import net.galrevo.booking.server.AppUpdateDialogManager;
import net.galrevo.booking.ui.view.activities.MainActivity;
import net.galrevo.booking.utilModule.ActivityUtils;
import net.galrevo.booking.utilModule.general.CommonExtensionsKt;

public final class DialogClickListener3 implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogClickListener3(Dialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Dialog d = this.dialog;
        switch (i) {
            case 0:
                ActivityUtils.dismissPmfDialog(d, view);
                return;
            case 1:
                AppUpdateDialogManager.dismissDialog(d, view);
                return;
            case 2:
                CommonExtensionsKt.dismissDialog(d, view);
                return;
            // Every kind other than 0, 1 and 2 lands here, so a new kind needs its own case placed
            // above this default.
            default:
                MainActivity.onBazaarDismissClicked(d, view);
                return;
        }
    }
}
