package unnamed

import androidx.activity.OnBackPressedCallback
import net.galrevo.booking.ui.sharedpartner.ActivitySharedPartner

/** Back on the shared-partner activity goes the way Up does (navigateBack). */
class BackPressedCallback(private val activity: ActivitySharedPartner) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.navigateBack()
    }
}
