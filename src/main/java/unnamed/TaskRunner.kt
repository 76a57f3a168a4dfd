package unnamed

import net.galrevo.booking.R
import net.galrevo.booking.ui.view.customView.v4components.SyncStatusBadgeCustomView
import net.galrevo.booking.ui.view.fragments.upsell.UpSellSevenPercentFragment
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.gone

/**
 * Dispatches on kind. target must be the type that the branch for kind casts it to, or run throws
 * ClassCastException.
 */
class TaskRunner(target: Any, kind: Int) : Runnable {

    val target: Any
    val kind: Int

    init {
        this.kind = kind
        this.target = target
    }

    public override fun run() {
        // The other kinds were library tasks merged in here by the shrinker (Firebase's preference
        // queue, Material's side-sheet settling and text field, Compose text input, window area,
        // Sentry's profilers, integrations and executors); the libraries carry them themselves.
        when (kind) {
            4 -> {
                val target = target as SyncStatusBadgeCustomView

                target.binding.root.gone()
            }

            9 -> {
                val target = target as UpSellSevenPercentFragment

                ActivityUtils.trackEvent(
                    "subscription_upsell-1_click",
                    target.requireContext()
                )

                ActivityUtils.upSellTrack = "from_upsell_1"

                target.safeNavigate(R.id.action_upSellSevenPercentFragment_to_subscription)
            }

        }
    }
}
