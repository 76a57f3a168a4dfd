/*
 * API call that runs doExecute against a manager and reports failures to a completion handler: a
 * Status is wrapped in StatusWrapper, and an exception is passed on as it is.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class TaskApiCall extends ApiCallBase {
    public final TaskCompletionHandler completionSource;

    public TaskApiCall(int id, TaskCompletionHandler completionSource) {
        super(id);
        this.completionSource = completionSource;
    }
    @Override
    public final void setFailure(Status status) {
        final StatusWrapper statusWrapper = new StatusWrapper(status);
        completionSource.setException(statusWrapper);
    }
    @Override
    public final void setException(Exception exception) {
        completionSource.setException(exception);
    }
    public abstract void doExecute(com.google.android.gms.common.api.internal.c manager) throws RemoteException;
    @Override
    public final void run(com.google.android.gms.common.api.internal.c manager) throws DeadObjectException {
        try {
            // A remote failure is turned into a Status by ErrorMapper; a runtime exception skips
            // that step and is reported directly.
            doExecute(manager);
        } catch (DeadObjectException e) {
            // Report the failure, then let the caller handle the dead binder.
            setFailure(ErrorMapper.toStatus(e));
            throw e;
        } catch (RemoteException e) {
            // Any other RemoteException is reported, and run then returns normally.
            setFailure(ErrorMapper.toStatus(e));
        } catch (RuntimeException e) {
            // Only runtime exceptions reach here, because doExecute declares no checked exception
            // other than RemoteException.
            setException(e);
        }
    }
}
