package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.adtrace.sdk.AdTrace

/**
 * Tells AdTrace when an activity comes to the front or leaves it, so it can count sessions;
 * App registers it after AdTrace.onCreate.
 */
class AdTraceLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        AdTrace.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        AdTrace.onPause()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
