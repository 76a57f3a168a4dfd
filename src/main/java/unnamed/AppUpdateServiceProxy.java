/*
 * Client-side binder proxy for a remote app-update service. requestUpdateInfo packs its name,
 * bundle and callback binder into a pooled Parcel and sends them through the wrapped IBinder as a
 * one-way call.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppUpdateServiceProxy implements AppUpdateService, IInterface {
    public final IBinder remote;

    public AppUpdateServiceProxy(IBinder binder) {
        this.remote = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void requestUpdateInfo(String name, Bundle bundle, UpdateCallbackBinder callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        parcel.writeString(name);
        int marker = ParcelUtils.marker;
        // Writes 1 as the presence flag ahead of the bundle; the bundle must be non-null because
        // writeToParcel is called on it directly.
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(callback);
        try {
            // Code 2 with flag 1 (IBinder.FLAG_ONEWAY) and a null reply parcel, so the call
            // returns without waiting for the service.
            this.remote.transact(2, parcel, null, 1);
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws.
            parcel.recycle();
        }
    }
}
