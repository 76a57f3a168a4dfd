/*
 * Turns activity pause and resume callbacks into two separate relays that carry the activity's
 * class simple name. Callers subscribe through onActivityPaused and onActivityResumed, while the
 * lifecycle code feeds them through activityPaused and activityResumed.
 */
package ir.metrix.lifecycle

import android.app.Activity
import ir.metrix.internal.utils.common.rx.BehaviorRelay
import ir.metrix.internal.utils.common.rx.Relay

class AppLifecycleListener {
    private val activityResumeRelay: BehaviorRelay<String> = BehaviorRelay()
    private val activityPauseRelay: BehaviorRelay<String> = BehaviorRelay()

    fun activityPaused(activity: Activity) {
        activityPauseRelay.accept(activity.javaClass.simpleName)
    }

    fun activityResumed(activity: Activity) {
        activityResumeRelay.accept(activity.javaClass.simpleName)
    }

    fun onActivityPaused(): Relay<String> {
        return activityPauseRelay
    }

    fun onActivityResumed(): Relay<String> {
        return activityResumeRelay
    }
}
