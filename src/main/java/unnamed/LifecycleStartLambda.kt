/*
 * Each time the activity's lifecycle reaches CREATED, this runs a MainActivityStateLambda built
 * with mode 1, suspending until the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import net.galrevo.booking.ui.view.activities.MainActivity

class LifecycleStartLambda(private val activity: MainActivity) {

    suspend operator fun invoke(): Any? {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED, MainActivityStateLambda(activity, null, 1))
        return Unit
    }
}
