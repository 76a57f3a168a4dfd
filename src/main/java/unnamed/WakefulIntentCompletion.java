/*
 * Runs after an upload request for one service start id has been handled. If stopping the service
 * for that id succeeds, it logs the completion twice and then completes the wakeful intent through
 * the service's callbacks.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;

public final class WakefulIntentCompletion implements Runnable
{
    public final MeasurementServiceHelper serviceHolder;
    public final int startId;
    public final MeasurementLogger logger;
    public final Intent intent;

    public WakefulIntentCompletion(MeasurementServiceHelper serviceHolder, int startId, MeasurementLogger logger, Intent intent)
    {
        this.serviceHolder = serviceHolder;
        this.startId = startId;
        this.logger = logger;
        this.intent = intent;
    }

    @Override
    public final void run()
    {
        Service service = this.serviceHolder.service;
        WakefulServiceCallbacks callbacks = (WakefulServiceCallbacks) service;
        int startId = this.startId;
        // stopSelfResult returns true only when startId matches the most recent start, so the
        // logging and intent completion happen only for the last outstanding request.
        if (callbacks.stopSelfResult(startId))
        {
            this.logger.verbose.logValue(startId, "Local AppMeasurementService processed last upload request. StartId");
            // The second message goes to a logger fetched through the e.r call on the service,
            // which is passed to e.l before it is used.
            MeasurementLogger measurementLogger = com.google.android.gms.measurement.internal.e.r(service, null, null).D;
            com.google.android.gms.measurement.internal.e.l(measurementLogger);
            measurementLogger.verbose.log("Completed wakeful intent.");
            callbacks.completeWakefulIntent(this.intent);
        }

    }
}
