package ir.metrix

import android.app.Activity
import android.os.Bundle

import ir.metrix.lifecycle.ActivityLifecycleCallback

/**
 * Activity lifecycle callbacks which forward activity creation to [AttributionManager].
 *
 * Only the callbacks in use are overridden.
 */
internal class ActivityLifecycle(
    private val attributionManager: AttributionManager
) : ActivityLifecycleCallback() {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Every created activity is checked for a deeplink that may trigger re-attribution.
        attributionManager.doOnActivityCreated(activity)
    }
}
