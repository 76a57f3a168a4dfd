/*
 * Binder proxy that hands the remote binder and the interface descriptor to the Play services base
 * class.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy extends com.google.android.gms.internal.common.zza implements RemoteService {
    public ServiceBinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
