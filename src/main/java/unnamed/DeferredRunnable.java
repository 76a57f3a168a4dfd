/*
 * Runnable whose kind picks one of three deferred actions using the stored payload, owner and
 * time. Kind 0 runs a Runnable payload at runAt unless its CancellableTask owner is cancelled.
 * Kind 1 applies consent from a Bundle only when the host has no app id. Any other kind records a
 * ScreenRecord on a ScreenMonitor and then queues a service task.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object owner;
    /**
     * Wall-clock milliseconds to wait for under kind 0; the other kinds pass it on as a timestamp.
     */
    public final long runAt;

    /**
     * Always sets kind 2, so this constructor leads to the screen-recording branch.
     */
    public DeferredRunnable(ScreenMonitor owner, ScreenRecord payload, long runAt) {
        kind = 2;
        this.payload = payload;
        this.runAt = runAt;
        this.owner = owner;
    }

    public DeferredRunnable(Object payload, Object owner, long runAt, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
        this.runAt = runAt;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Wait until the scheduled time unless the task was cancelled.
                if (!((CancellableTask) owner).cancelled) {
                    long currentTime = System.currentTimeMillis();
                    if (runAt > currentTime) {
                        try {
                            Thread.sleep(runAt - currentTime);
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag, reports the exception and returns
                            // without running the payload.
                            Thread.currentThread().interrupt();
                            ErrorReporter.report(e);
                            return;
                        }
                    }
                    // Cancellation is checked again after sleeping, because the task may have been
                    // cancelled during the wait.
                    if (!((CancellableTask) owner).cancelled) ((Runnable) payload).run();
                }
                break;
            case 1:
                com.google.android.gms.measurement.internal.ConsentUpdater updater = (com.google.android.gms.measurement.internal.ConsentUpdater) payload;
                long timestamp = runAt;
                // With an empty app id the Bundle is applied with 0 and the timestamp; otherwise
                // only a verbose message is logged.
                if (TextUtils.isEmpty(((com.google.android.gms.measurement.internal.MeasurementHost) updater.host).identity().getGoogleAppId())) {
                    updater.applyConsent((Bundle) owner, 0, timestamp);
                } else {
                    MeasurementLogger logger = ((com.google.android.gms.measurement.internal.MeasurementHost) updater.host).logger;
                    com.google.android.gms.measurement.internal.MeasurementHost.ensureInitialized(logger);
                    logger.verbose.log("Using developer consent only; google app id found");
                }
                break;
            default:
                ScreenMonitor monitor = (ScreenMonitor) owner;
                monitor.record((ScreenRecord) payload, false, runAt);
                // Pending is cleared after recording; the service call then has to pass the
                // worker-thread and initialization checks.
                monitor.pending = null;
                MeasurementServiceClient client = ((com.google.android.gms.measurement.internal.MeasurementHost) monitor.host).serviceClient();
                client.checkOnWorkerThread();
                client.checkInitialized();
                client.runOnService(new ServiceTask(12, client, null));
                break;
        }
    }
}
