/*
 * Binder interface that receives a list of updates from a remote caller.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface UpdateCallbackService extends IInterface {
    void onUpdates(List list) throws RemoteException;
}
