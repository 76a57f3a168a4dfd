/*
 * Shows or hides the activity's loading indicator from the bill view model's loading flag,
 * collecting only while the activity is started.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import net.galrevo.booking.ui.view.activities.MainActivity

internal suspend fun MainActivity.collectWhileStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // A null view model or flow skips collection.
        billViewModel?.showLoadingLiveData?.collect {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
    }
}
