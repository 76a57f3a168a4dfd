package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteDeviceProxy extends com.google.android.gms.internal.common.zza implements RemoteDeviceInterface {
    public RemoteDeviceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final int getCount() throws RemoteException {
        Parcel parcel = zzB(2, zza());
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }

    @Override
    public final ObjectWrapper getDelegate() throws RemoteException {
        Parcel parcel = zzB(1, zza());
        ObjectWrapper wrapper = ObjectWrapperStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }
}
