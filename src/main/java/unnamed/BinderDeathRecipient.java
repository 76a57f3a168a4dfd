/*
 * Handles binder death for two kinds of service clients, chosen by variant. The sequence is the
 * same for both: the death is logged, then, if no death listener is set, each pending task is
 * failed with a RemoteException, the list is cleared, and the client state is reset under its
 * lock. When a death listener is set, control goes to ExceptionThrower.raise instead.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {
    public final int variant;
    public final Object target;

    public BinderDeathRecipient(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void binderDied() {
        switch (this.variant) {
            case 0:
                BoundServiceClient client = (BoundServiceClient) this.target;
                client.logger.log("reportBinderDeath");
                // The client fails its own pending work only when deathListener holds null.
                if (client.deathListener.get() == null) {
                    client.logger.log("%s : Binder has died.", client.serviceName);
                    for (PendingRemoteTask task : (ArrayList<PendingRemoteTask>) client.pendingTasks) {
                        String strValueOf = String.valueOf(client.serviceName);
                        // The message reads "<serviceName> : Binder has died.", and String.valueOf
                        // turns a null name into "null".
                        RemoteException remoteException = new RemoteException(strValueOf.concat(" : Binder has died."));
                        TaskSource taskSource = task.completionSource;
                        // A task without a completion source has no one waiting on it, so it is
                        // skipped.
                        if (taskSource != null) {
                            taskSource.trySetException(remoteException);
                        }
                    }
                    // The list is cleared after every task has been failed, so a later death
                    // cannot fail the same tasks again.
                    client.pendingTasks.clear();
                    // resetState runs while holding client.lock, so it does not interleave with
                    // other code synchronized on that lock.
                    synchronized (client.lock) {
                        client.resetState();
                    }
                    return;
                }
                ExceptionThrower.raise();
                return;
            // This is the same sequence for RemoteServiceClient, which logs through info instead
            // of log.
            default:
                RemoteServiceClient remoteClient = (RemoteServiceClient) this.target;
                remoteClient.logger.info("reportBinderDeath");
                if (remoteClient.deathListener.get() == null) {
                    remoteClient.logger.info("%s : Binder has died.", remoteClient.serviceName);
                    for (QueuedRemoteTask queuedTask : (ArrayList<QueuedRemoteTask>) remoteClient.pendingTasks) {
                        String strValueOf2 = String.valueOf(remoteClient.serviceName);
                        RemoteException remoteException2 = new RemoteException(strValueOf2.concat(" : Binder has died."));
                        TaskSource taskSource2 = queuedTask.completionSource;
                        if (taskSource2 != null) {
                            taskSource2.trySetException(remoteException2);
                        }
                    }
                    remoteClient.pendingTasks.clear();
                    synchronized (remoteClient.lock) {
                        remoteClient.resetState();
                    }
                    return;
                }
                ExceptionThrower.raise();
                return;
        }
    }
}
