/*
 * Shows the first subscription upsell screen. onCreateView checks each required child view and
 * builds the binding, keeping the animation, the button and three text views. onViewCreated then
 * logs a load event, hides the activity toolbars, sets the bill count and two styled messages, and
 * plays the first frames of the Lottie animation once. A back callback tied to the view lifecycle
 * returns to the home destination, and the button navigates to the subscription plans.
 */
package net.galrevo.booking.ui.view.fragments.upsell

import androidx.viewbinding.ViewBindings
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.navigation.fragment.findNavController

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton

import net.galrevo.booking.R
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.BaseFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

import net.galrevo.booking.databinding.FragmentUpSellSevenPersent2Binding

class UpSellSevenPercentFragment : BaseFragment() {

    /**
     * Set only in onCreateView; onViewCreated and any outside reader must come after that, or the
     * lateinit access throws.
     */
    lateinit var binding: FragmentUpSellSevenPersent2Binding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        // Bound to viewLifecycleOwner, so it is removed along with this view and is not stacked on
        // recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressedCallback())

        val view = inflater.inflate(R.layout.fragment_up_sell_seven_persent2, container, false)

        // Every required child is looked up in turn; missingId keeps the id of the last one checked
        var missingId = R.id.animationView
        // Unlike the guideline and textView16, which are only checked for presence, the animation
        // view is kept because onViewCreated drives its playback.
        val animationView = ViewBindings.findChildViewById(view, missingId) as LottieAnimationView?
        if (animationView != null) {
            missingId = R.id.btnGoToSubscription
            val button = ViewBindings.findChildViewById(view, missingId) as MaterialButton?
            if (button != null) {
                missingId = R.id.guideline5
                if ((ViewBindings.findChildViewById(view, missingId) as Guideline?) != null) {
                    missingId = R.id.textView16
                    if ((ViewBindings.findChildViewById(view, missingId) as TextView?) != null) {
                        missingId = R.id.tv1
                        val tv1 = ViewBindings.findChildViewById(view, missingId) as TextView?
                        if (tv1 != null) {
                            missingId = R.id.tv2
                            val tv2 = ViewBindings.findChildViewById(view, missingId) as TextView?
                            if (tv2 != null) {
                                missingId = R.id.tvCountBillUpSell
                                val tvCountBillUpSell = ViewBindings.findChildViewById(view, missingId) as TextView?
                                if (tvCountBillUpSell != null) {
                                    // The root must be a ConstraintLayout or the cast throws; the
                                    // same root is returned as the fragment's view.
                                    binding = FragmentUpSellSevenPersent2Binding(view as ConstraintLayout, animationView, button, tv1, tv2, tvCountBillUpSell)
                                    return binding.root as ConstraintLayout
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first lookup that failed. If tv2 is absent, for example, it holds
        // R.id.tv2, and getResourceName gives its full package:type/entry name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    private inner class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Keeps homeMainFragment and pops everything above it. If home is not on the back
            // stack, nothing is popped.
            findNavController().popBackStack(R.id.homeMainFragment, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged again whenever the view is recreated, including when the user returns to this
        // screen.
        ActivityUtils.trackEvent("subscription_upsell-1_load", requireContext())

        // The toolbars stay GONE after leaving, since this fragment never restores them.
        requireActivity().findViewById<View>(R.id.toolbar_default_on_main_activity)
            .setVisibility(View.GONE)
        requireActivity().findViewById<View>(R.id.constraintLayoutToolbar)
            .setVisibility(View.GONE)

        (binding.button as MaterialButton).setOnClickListener {
            // Uses the navigation action from this fragment, so it only resolves while this
            // fragment is the current destination.
            findNavController().navigate(R.id.action_upSellSevenPercentFragment_to_subscriptionPlansFragment)
        }
        (binding.tvCountBillUpSell as TextView).setText(getString(R.string.upsell_count_bill,  "" + (SharedPreferencesSettingFile.getNumberOfInitialLimitedBills(requireContext()))))

        (binding.tv1 as TextView).text = SpannableString("راحت ، سریع و نامحدود").also {
            // The string has 21 characters, and span ends are exclusive. A scale of 1f over
            // indices 0 and 1 leaves their size unchanged.
            it.setSpan(
                RelativeSizeSpan(1f),
                0,
                2,
                0
            )
            // Indices 0 to 4 cover the first word and the space after it.
            it.setSpan(ForegroundColorSpan(Color.BLACK), 0, 5, 0)
            // Covers indices 7 to 9, which are inside the second word.
            it.setSpan(ForegroundColorSpan(Color.BLACK), 7, 10, 0)
            // Indices 14 to 20 are the last word, ending at the string's end.
            it.setSpan(ForegroundColorSpan(Color.BLACK), 14, 21, 0)
            // Doubles the size of that same last word.
            it.setSpan(RelativeSizeSpan(2f), 14, 21, 0)

        }

        (binding.tv2 as TextView).setText(Html.fromHtml("تا حالا  <font color='black'> مقدار زیادی</font> از حساب و کتابت رو خیلی راحت و سریع با <font color='black'> اشتراک رایگان</font> آوردی داخل رقم و دیگه هیچوقت از دستشون نمیدی"),TextView.BufferType.SPANNABLE)

        // After the keyboard is dismissed, the animation is stopped and set to play once. Its
        // frame range is limited to 0 through 50 before playAnimation, so playback starts and ends
        // inside that range.
        ActivityUtils.hideKeyboard(requireActivity())

        (binding.animationView as LottieAnimationView).cancelAnimation()
        (binding.animationView as LottieAnimationView).loop(false)
        (binding.animationView as LottieAnimationView).setMinAndMaxFrame(0,50)
        (binding.animationView as LottieAnimationView).playAnimation()
    }


}
