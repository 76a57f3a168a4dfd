/*
 * Relays a connectivity change to every listener in owner.b. It must run on the main thread. The
 * set is copied under the owner's lock and notified outside it, so listeners may change the set
 * meanwhile.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListenerBroadcaster implements ConnectivityListener {
    public final com.bumptech.glide.manager.f owner;

    public ListenerBroadcaster(com.bumptech.glide.manager.f owner) {
        this.owner = owner;
    }

    @Override
    public final void onConnectivityChanged(boolean z) {
        DrawableUtils.assertMainThread();
        ArrayList arrayList = null;
        synchronized (this.owner) {
            arrayList = new ArrayList(this.owner.b);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((ConnectivityListener) it.next()).onConnectivityChanged(z);
        }
    }
}
