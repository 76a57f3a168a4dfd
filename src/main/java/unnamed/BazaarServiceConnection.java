package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import net.galrevo.booking.ui.view.activities.MainActivity;

/**
 * Connection to Bazaar's update check service, bound by MainActivity.initBazaarService. Bazaar's
 * binder interface is not part of this app, so nothing is read from the binder.
 */
public final class BazaarServiceConnection implements ServiceConnection {
    public final MainActivity activity;

    public BazaarServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        MainActivity.Companion.setServiceBazaar(null);
    }
}
