/*
 * Client-side binder proxy for the install referrer service. getInstallReferrer writes the
 * interface token and a request bundle, runs transaction code 1 synchronously, then reads back an
 * optional bundle. Both parcels are obtained for each call. The request parcel is recycled on
 * every exit path, and the reply parcel on every exit path shown except a checked RemoteException
 * from transact.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class InstallReferrerServiceProxy implements InstallReferrerService, IInterface {
    public final IBinder binder;

    public InstallReferrerServiceProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        int i = ParcelHelper.value;
        // Writes 1 to mark that a non-null parcelable follows, matching the reply convention read
        // back below.
        obtain.writeInt(1);
        bundle.writeToParcel(obtain, 0);
        Parcel obtain2 = Parcel.obtain();
        try {
            this.binder.transact(1, obtain, obtain2, 0);
            // readException rethrows any exception the remote side wrote into the reply before the
            // payload is read.
            obtain2.readException();
        } catch (RuntimeException e) {
            // On a runtime failure the reply is recycled here, because the normal path that
            // recycles it is skipped.
            obtain2.recycle();
            throw e;
        } finally {
            obtain.recycle();
        }
        // A leading 0 means the service returned a null bundle; any other value means a Bundle
        // follows in the parcel.
        Parcelable createFromParcel = obtain2.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(obtain2);
        obtain2.recycle();
        return (Bundle) createFromParcel;
    }
}
