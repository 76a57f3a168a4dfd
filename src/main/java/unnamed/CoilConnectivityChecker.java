/*
 * isOnline returns the result of the static ConnectivityChecker call unchanged, with no caching.
 */
package unnamed;

import coil3.network.ConnectivityChecker;

public final class CoilConnectivityChecker implements ConnectivityChecker {

    @Override
    public final boolean isOnline() {
        return ConnectivityChecker.a();
    }
}
