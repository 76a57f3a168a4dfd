/*
 * Sends an ApiFeatureRequest to a module service over a Binder transaction when the RemoteCall
 * runs, with kind choosing between two request forms. The constructor keeps only the request and
 * the kind. accept receives the client and a completion handler and wraps the handler in a
 * ResultCallback tagged to match the form.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

public final class FeatureRequestRemoteCall implements RemoteCall {
    public final int kind;
    public final ApiFeatureRequest request;

    public FeatureRequestRemoteCall(RequestContext requestContext, ApiFeatureRequest apiFeatureRequest, int kind) {
        this.kind = kind;
        this.request = apiFeatureRequest;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object obj, Object obj2) throws RemoteException {
        int kind = this.kind;
        ApiFeatureRequest request = this.request;
        BaseGmsClient client = (ModuleClient) obj;
        TaskCompletionHandler handler = (TaskCompletionHandler) obj2;
        // Kind 0 writes the callback and then the request, and sends them with code 1. Any other
        // kind builds the callback with tag 1, appends a null after the request and uses code 2.
        // The write order must match what the service reads.
        switch (kind) {
            case 0: {
                ResultCallback callback = new ResultCallback(0, handler);
                com.google.android.gms.internal.base.zaa service = (ModuleService) client.getService();
                Parcel parcel = service.zaa();
                com.google.android.gms.internal.base.zac.zad(parcel, callback);
                com.google.android.gms.internal.base.zac.zac(parcel, request);
                // transaction 1
                service.zac(1, parcel);
                return;
            }
            default: {
                ResultCallback callback = new ResultCallback(1, handler);
                com.google.android.gms.internal.base.zaa service = (ModuleService) client.getService();
                Parcel parcel = service.zaa();
                com.google.android.gms.internal.base.zac.zad(parcel, callback);
                com.google.android.gms.internal.base.zac.zac(parcel, request);
                com.google.android.gms.internal.base.zac.zad(parcel, null);
                // transaction 2 with an extra null binder
                service.zac(2, parcel);
                return;
            }
        }
    }
}
