/*
 * Abstract per-callback record bound to a BaseGmsClient. It holds a callback index, a Bundle of
 * extras, a delivered flag that starts false and a result that starts TRUE. Subclasses implement
 * handleResult and shouldRetry.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;

public abstract class ConnectionListenerHolder {
    public final int callbackIndex;
    public final Bundle extras;
    public boolean delivered;
    public final BaseGmsClient gmsClient;
    public Boolean result;
    public final BaseGmsClient gmsClientRef;

    public ConnectionListenerHolder(BaseGmsClient client, int callbackIndex, Bundle extras) {
        this.gmsClient = client;
        this.gmsClientRef = client;
        this.result = Boolean.TRUE;
        this.delivered = false;
        this.callbackIndex = callbackIndex;
        this.extras = extras;
    }

    public final void unregister() {
        // result is cleared under this object's lock before the holder is removed under the lock
        // of the object that zzf returns, so the two locks are never held at the same time.
        synchronized (this) {
            result = null;
        }

        synchronized (BaseGmsClient.zzf(gmsClientRef)) {
            BaseGmsClient.zzf(gmsClientRef).remove(this);
        }
    }

    public abstract void handleResult(ConnectionResult result);

    public abstract boolean shouldRetry();

}
