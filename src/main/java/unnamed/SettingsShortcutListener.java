/*
 * Click listener that opens a system settings screen from the host's activity. Kind 0 opens the
 * wireless settings screen and any other kind opens the Wi-Fi settings screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

public final class SettingsShortcutListener implements View.OnClickListener
{
    public final int kind;
    public final CaptchaHost host;

    public SettingsShortcutListener(CaptchaHost host, int kind)
    {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent;
        int kind;
        CaptchaHost host;

        kind = this.kind;
        host = this.host;
        // Only 0 selects the wireless screen; every other kind value falls to the Wi-Fi branch.
        switch (kind)
        {
            case 0 ->
            {
                intent = new Intent("android.settings.WIRELESS_SETTINGS");
                intent.setFlags(268435456);
                host.activity.startActivity(intent);
            }
            default ->
            {
                intent = new Intent("android.settings.WIFI_SETTINGS");
                intent.setFlags(268435456);
                host.activity.startActivity(intent);
            }
        }
    }
}
