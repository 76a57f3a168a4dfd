/*
 * Client-side binder proxy that forwards table invalidation events to a remote callback.
 * onInvalidation writes the interface token and table names into a parcel and sends transaction
 * code 1 as a one-way call, so no reply is read. The parcel is recycled even if transact throws;
 * remote must be set before use.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.IMultiInstanceInvalidationCallback;

public final class InvalidationCallbackProxy implements IMultiInstanceInvalidationCallback {
    public IBinder remote;

    @Override // androidx.room.IMultiInstanceInvalidationCallback, android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override // androidx.room.IMultiInstanceInvalidationCallback
    public final void onInvalidation(String[] tables) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(IMultiInstanceInvalidationCallback.DESCRIPTOR);
            data.writeStringArray(tables);
            this.remote.transact(1, data, null, 1);
        } finally {
            data.recycle();
        }
    }
}
