/*
 * Broadcast receiver that reacts only to an intent whose data names one fixed package. It clears
 * the update state's pending request, resumes it, dismisses the dialog if it is showing, and then
 * unregisters itself.
 */
package unnamed;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class GmsPackageReceiver extends BroadcastReceiver {
    /**
     * Read and cleared under this object's lock; null means there is nothing to unregister.
     */
    public Context context;
    public final GmsPackageListener callback;

    public GmsPackageReceiver(GmsPackageListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        // Missing data yields null, which never matches the package string.
        String schemeSpecificPart = data != null ? data.getSchemeSpecificPart() : null;
        if ("com.google.android.gms".equals(schemeSpecificPart)) {
            // The callback must be a DialogDismissHolder, or this cast throws.
            DialogDismissHolder holder = (DialogDismissHolder) this.callback;
            UpdateState state = holder.client.updateState;
            state.pendingRequest.set(null);
            state.resume();
            Dialog dialog = holder.dialog;
            if (dialog.isShowing()) dialog.dismiss();
            // Stop listening once the package change has been handled.
            synchronized (this) {
                Context c = this.context;
                if (c != null) {
                    c.unregisterReceiver(this);
                }
                this.context = null;
            }
        }
    }
}
