package unnamed

import net.galrevo.booking.ui.view.activities.MainActivity

/**
 * Runs when Bazaar's update service cannot be reached: like the Myket branch without Myket, the
 * download dialog is shown, cancelable unless the update is forced.
 */
class BazaarUpdateCallback(
    private val activity: MainActivity,
    private val forceUpdate: Boolean,
    private val market: String
) : () -> Unit {
    override fun invoke() {
        activity.appUpdateDialogManager.showDownloadAppDialog(!forceUpdate, market)
    }
}
