package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * The two buttons of DialogHelper's check-connection dialog: kind 0 opens the mobile network
 * settings, any other kind the Wi-Fi settings, each in its own task.
 */
public final class ConnectionClickListener implements View.OnClickListener {
    public final DialogHelper helper;
    public final Dialog dialog;
    public final int kind;

    public ConnectionClickListener(DialogHelper helper, Dialog dialog, int kind) {
        this.helper = helper;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(kind == 0 ? Settings.ACTION_WIRELESS_SETTINGS : Settings.ACTION_WIFI_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        helper.context.startActivity(intent);
    }
}
