/*
 * Handles a dialog button click for a DialogFontApplier host, with the action code choosing what
 * happens. Action 0 denies and clears the pending permission request, then opens this app's
 * details page in system settings. Action 1 and any unlisted code only deny and clear. Action 2
 * launches a record-audio permission request and leaves the pending request alone.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
   public final int action;
   public final DialogFontApplier host;

   public PermissionDialogClickListener(DialogFontApplier host, int action) {
      this.action = action;
      this.host = host;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      DialogFontApplier host = this.host;
      Uri data;
      switch (this.action) {
         case 0:
            // The pending request may already be null. It is cleared after deny, so a second click
            // cannot deny the same request twice.
            if (host.pendingPermissionRequest != null) {
               host.pendingPermissionRequest.deny();
            }

            host.pendingPermissionRequest = null;
            // The package URI points the settings screen at this app's own details page. The
            // "permission_settings" key is passed both as a plain extra and inside a bundle.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            data = Uri.fromParts("package", host.activity.getPackageName(), null);
            intent.setData(data);
            intent.putExtra(":settings:fragment_args_key", "permission_settings");
            Bundle settingsBundle = new Bundle();
            settingsBundle.putString(":settings:fragment_args_key", "permission_settings");
            intent.putExtra(":settings:show_fragment_args", settingsBundle);
            // Started through the host's boldFont launcher, so any result goes to whatever that
            // launcher was registered with.
            host.boldFont.launch(intent);
            break;
         case 1:
            if (host.pendingPermissionRequest != null) {
               host.pendingPermissionRequest.deny();
            }

            host.pendingPermissionRequest = null;
            break;
         case 2:
            // The pending request is kept here, because the permission is being asked for again.
            host.regularFont.launch("android.permission.RECORD_AUDIO");
            break;
         default:
            if (host.pendingPermissionRequest != null) {
               host.pendingPermissionRequest.deny();
            }

            host.pendingPermissionRequest = null;
      }

   }
}
