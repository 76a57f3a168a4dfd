/*
 * Dispatches a click by kind: each branch casts target to the one type its kind expects and runs
 * that screen's action. The actions range from opening the login screen or a support screen to
 * dismissing a dialog. A kind without a branch does nothing, and a target of the wrong type throws
 * ClassCastException on the click, not when the listener is built.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import net.galrevo.booking.R
import net.galrevo.booking.SupportAndFaqFragment
import net.galrevo.booking.feature.chatwoot.presentation.SupportNavigator
import net.galrevo.booking.ui.view.activities.LoginRegisterActivity
import net.galrevo.booking.ui.view.activities.WelcomeActivity
import net.galrevo.booking.ui.view.activities.WhyNumberActivity
import net.galrevo.booking.ui.view.fragments.record.RecordDetailsFragment
import net.galrevo.booking.ui.view.fragments.upsell.UpSellCreditOverFragment
import net.galrevo.booking.ui.view.fragments.upsell.UpSellSevenPercentFragment
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

// Shared click listener; [kind] selects which screen's handler runs for [target].
class ViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * The clicked view is used only by kind 4, which passes it to onSaveClick.
     */
    override fun onClick(view: View) {
        when (kind) {
            9 -> {
                val activity = target as WhyNumberActivity
                activity.startActivity(
                    Intent(
                        activity,
                        LoginRegisterActivity::class.java
                    )
                )
                // Replaces the default transition for this start with a fade.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }

            8 -> {
                val context: Context = target as WelcomeActivity
                // Only this branch writes the login-register style; WhyNumberActivity's branch
                // starts the same screen without touching it.
                SharedPreferencesSettingFile.setCurrentStyleLoginRegister(1)
                context.startActivity(
                    Intent(
                        context,
                        LoginRegisterActivity::class.java
                    )
                )
            }

            7 -> {
                // The animation is stopped, set not to loop and clamped to frames 50 to 300 before
                // it plays again.
                val fragment = target as UpSellSevenPercentFragment
                (fragment.binding.animationView as LottieAnimationView).cancelAnimation()
                (fragment.binding.animationView as LottieAnimationView).loop(false)
                (fragment.binding.animationView as LottieAnimationView).setMinAndMaxFrame(50, 300)
                (fragment.binding.animationView as LottieAnimationView).playAnimation()
                // Handler() takes the looper of the thread delivering the click, and the
                // TaskRunner of kind 9 on the fragment runs 2100 ms later.
                Handler().postDelayed(TaskRunner(fragment, 9), 2100L)
            }

            6 -> {
                val fragment = target as UpSellCreditOverFragment
                // The tracking event and the upSellTrack source are both set before safeNavigate
                // runs.
                ActivityUtils.trackEvent("subscription_upsell-2_click", fragment.requireContext())
                ActivityUtils.upSellTrack = "from_upsell_2"
                fragment.safeNavigate(R.id.action_upSellCreditOverFragment_to_subscription)
            }

            5 -> {
                val fragment = target as SupportAndFaqFragment
                val navigator: SupportNavigator = fragment.supportNavigator
                // requireActivity throws if the fragment is not attached to an activity.
                val activity: FragmentActivity = fragment.requireActivity()
                navigator.openSupport(activity)
            }

            4 -> (target as RecordDetailsFragment).onSaveClick(view)
            2 -> {
                (target as AlertDialog).dismiss()
            }
            // Kinds 0, 1, 3 and the rest were library listeners merged in here by the shrinker (the
            // Persian and Material date pickers' input-mode toggles, the password field's visibility
            // toggle, Sentry's dialog cancel); the libraries carry them themselves.
        }
    }
}
