/*
 * Subscription callback for loaded children and load errors; both handlers first pass the received
 * bundle to BundleUtils.prepareBundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

public final class BrowserChildrenCallback extends SubscriptionCallbackBase {

    @Override
    public void onChildrenLoaded(String s, List list, Bundle bundle) {
        BundleUtils.prepareBundle(bundle);
        throw null;
    }

    @Override
    public void onError(String s, Bundle bundle) {
        BundleUtils.prepareBundle(bundle);
        throw null;
    }
}
