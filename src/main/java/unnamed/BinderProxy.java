package unnamed;

import android.os.IBinder;

public final class BinderProxy extends com.google.android.gms.internal.common.zza implements RemoteServiceInterface {
    public BinderProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
