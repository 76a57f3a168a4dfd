/*
 * Turns connectivity callbacks into ConnectionState updates on the NetworkStateTracker24 it was
 * built with, logging each event first. On API 28 and above, a capability change builds the state
 * from the capabilities passed in. On older releases it asks the tracker's ConnectivityManager for
 * the active network instead. A lost network always re-queries the active network, and in every
 * case the result goes straight to setState.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import androidx.work.Logger;
import androidx.work.impl.constraints.trackers.NetworkStateTracker24;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkStateTracker24 tracker;

    public NetworkStateCallback(NetworkStateTracker24 networkStateTracker24) {
        this.tracker = networkStateTracker24;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        ConnectionState connectionState;
        // These getClass calls are null checks: a null argument throws NullPointerException before
        // anything is logged.
        network.getClass();
        networkCapabilities.getClass();
        Logger.get().debug(NetworkStateUtils.TAG, "Network capabilities changed: " + networkCapabilities);
        int i = Build.VERSION.SDK_INT;
        NetworkStateTracker24 networkStateTracker24 = this.tracker;
        if (i >= 28) {
            // internet, validated, metered (not NOT_METERED), not roaming
            connectionState = new ConnectionState(networkCapabilities.hasCapability(12), networkCapabilities.hasCapability(16), !networkCapabilities.hasCapability(11), networkCapabilities.hasCapability(18));
        } else {
            // Below API 28 the passed capabilities only appear in the log line above.
            connectionState = NetworkStateUtils.getActiveNetworkState(networkStateTracker24.connectivityManager);
        }
        networkStateTracker24.setState(connectionState);
    }

    @Override
    public final void onLost(Network network) {
        network.getClass();
        Logger.get().debug(NetworkStateUtils.TAG, "Network connection lost");
        NetworkStateTracker24 networkStateTracker24 = this.tracker;
        networkStateTracker24.setState(NetworkStateUtils.getActiveNetworkState(networkStateTracker24.connectivityManager));
    }
}
