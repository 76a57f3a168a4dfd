/*
 * Dialog button handler that runs a subclass action, ignores any ActivityNotFoundException from it
 * and dismisses the dialog afterwards.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.os.Build;

public abstract class SafeDialogClickListener implements DialogInterface.OnClickListener {

    public abstract void runAction();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            runAction();
        } catch (ActivityNotFoundException e) {
            if (Build.FINGERPRINT.contains("generic")) {
                return;
            } else {
                return;
            }
        } finally {
            // Runs in finally, so the dialog closes even when other exceptions propagate out of
            // runAction.
            dialog.dismiss();
        }
    }
}
