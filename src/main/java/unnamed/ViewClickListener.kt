package unnamed

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import ir.dravitix.persiandatepicker.datepicker.MaterialDatePicker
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
import net.galrevo.booking.utilModule.paymentUtil.MyketUpdater
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

// Shared click listener; [kind] selects which screen's handler runs for [target].
class ViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Each branch casts target to the type its kind expects, so a target that does not match its
     * kind throws ClassCastException.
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
                // Swaps the default slide for a fade between the two screens; it must follow
                // startActivity to apply to that transition.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }

            8 -> {
                val context: Context = target as WelcomeActivity
                // The login style is stored before the activity starts, so it is already set when
                // LoginRegisterActivity opens.
                SharedPreferencesSettingFile.setCurrentStyleLoginRegister(1)
                context.startActivity(
                    Intent(
                        context,
                        LoginRegisterActivity::class.java
                    )
                )
            }

            7 -> {
                // Looping is stopped and the range fixed to frames 50–300 so the animation plays
                // once before the delayed task.
                val fragment = target as UpSellSevenPercentFragment
                (fragment.getBinding().animationView as LottieAnimationView).cancelAnimation()
                (fragment.getBinding().animationView as LottieAnimationView).loop(false)
                (fragment.getBinding().animationView as LottieAnimationView).setMinAndMaxFrame(50, 300)
                (fragment.getBinding().animationView as LottieAnimationView).playAnimation()
                // Handler() binds to the looper of the calling thread, which for a click is the
                // main thread; TaskRunner runs 2100 ms later.
                Handler().postDelayed(TaskRunner(fragment, 9), 2100L)
            }

            6 -> {
                val fragment = target as UpSellCreditOverFragment
                // Tracking and the upsell source are recorded before navigating, so both happen
                // even if the fragment is left.
                ActivityUtils.trackEvent("subscription_upsell-2_click", fragment.requireContext())
                ActivityUtils.setUpSellTrack("from_upsell_2")
                fragment.safeNavigate(R.id.action_upSellCreditOverFragment_to_subscription)
            }

            5 -> {
                val fragment = target as SupportAndFaqFragment
                val navigator: SupportNavigator = fragment.supportNavigator
                val activity: FragmentActivity = fragment.requireActivity()
                navigator.openSupport(activity)
            }

            4 -> RecordDetailsFragment.onSaveClick(target as RecordDetailsFragment, view)
            3 -> {
                // Toggles the password visibility while keeping the cursor position.
                val delegate = target as com.google.android.material.textfield.k
                val editText: TextView? = delegate.f
                if (editText != null) {
                    // The cursor position is read before the transformation changes and restored
                    // afterwards; -1 means there is no selection, so nothing is restored.
                    val selectionEnd = editText.selectionEnd
                    val checkedEditText = delegate.f
                    val isPassword = checkedEditText != null && checkedEditText.transformationMethod is PasswordTransformationMethod
                    val toggledEditText = delegate.f
                    if (isPassword) {
                        // A null transformation shows the password as plain text.
                        toggledEditText.transformationMethod = null
                    } else {
                        toggledEditText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }

                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd)
                    }
                    delegate.p()
                }
            }

            2 -> {
                MyketUpdater.dismissAlert(target as UpdateDialog, view)
            }
            1 -> {
                val picker = target as com.google.android.material.datepicker.MaterialDatePicker<*>
                picker.U.isEnabled = picker.g().isSelectionComplete
                picker.S.toggle()
                // Flips H: 1 becomes 0, and any other value becomes 1.
                picker.H = if (picker.H != 1) 1 else 0
                picker.k(picker.S)
                picker.j()
            }
            0 -> {
                val picker = target as MaterialDatePicker<*>
                picker.Q.isEnabled = picker.g().isSelectionComplete
                picker.O.toggle()
                // Flips H: 1 becomes 0, and any other value becomes 1.
                picker.H = if (picker.H != 1) 1 else 0
                picker.k(picker.O)
                picker.j()
            }

            else -> (target as io.sentry.android.core.k1).cancel()
        }
    }
}
