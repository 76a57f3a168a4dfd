/*
 * Shows a subscription upsell screen. onCreateView inflates the layout, checks that each required
 * child exists and builds the binding. onViewCreated depends on that binding: it fills in the bill
 * count and a styled message, hides the host activity's toolbars and wires the button to the
 * subscription plans destination. A back-press callback tied to the view lifecycle sends the user
 * to the home destination rather than the previous screen.
 */
package net.galrevo.booking.ui.view.fragments.upsell

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.text.Html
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

import net.galrevo.booking.databinding.FragmentUpSellOverCreditBinding

class UpSellCreditOverFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView, so onViewCreated must run after it or the lateinit read
     * throws.
     */
    private lateinit var binding: FragmentUpSellOverCreditBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Registered against viewLifecycleOwner, so the callback is removed when this view is
        // destroyed, and a recreated view registers a fresh one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressedCallback())

        val view = inflater.inflate(R.layout.fragment_up_sell_over_credit, container, false)

        // Every required child is looked up in turn; missingId keeps the id of the last one checked
        var missingId = R.id.animation_view
        // findChildViewById searches below the inflated root, not the root itself, and returns
        // null when the id is absent. The animation, the guideline and two of the text views are
        // only checked for presence and are not kept in the binding.
        if ((ViewBindings.findChildViewById(view, missingId) as LottieAnimationView?) != null) {
            missingId = R.id.btnGoToSubscription
            val button = ViewBindings.findChildViewById(view, missingId) as MaterialButton?
            if (button != null) {
                missingId = R.id.guideline5
                if ((ViewBindings.findChildViewById(view, missingId) as Guideline?) != null) {
                    missingId = R.id.textView16
                    if ((ViewBindings.findChildViewById(view, missingId) as TextView?) != null) {
                        missingId = R.id.textView7
                        if ((ViewBindings.findChildViewById(view, missingId) as TextView?) != null) {
                            missingId = R.id.tvCountBillUpSell2
                            val tvCountBillUpSell2 = ViewBindings.findChildViewById(view, missingId) as TextView?
                            if (tvCountBillUpSell2 != null) {
                                missingId = R.id.tvFirst
                                val tvFirst = ViewBindings.findChildViewById(view, missingId) as TextView?
                                if (tvFirst != null) {
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    val root = view as ConstraintLayout
                                    binding = FragmentUpSellOverCreditBinding(root, button, tvCountBillUpSell2, tvFirst)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if tvFirst is absent, missingId still
        // holds R.id.tvFirst and the message names that entry.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null

    }

    /**
     * Enabled from construction (true), so it takes every back press while this view lives.
     */
    private inner class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Pops every destination above homeMainFragment but keeps home itself (inclusive is
            // false). If home is not on the back stack, the call returns false and leaves the
            // stack unchanged.
            findNavController().popBackStack(R.id.homeMainFragment, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sent on each view creation, so coming back to this screen logs the event again.
        ActivityUtils.trackEvent("subscription_upsell-2_load", requireContext())

        // Both activity toolbars are set to GONE, and nothing in this fragment makes them visible
        // again.
        requireActivity().findViewById<View>(R.id.toolbar_default_on_main_activity)
            .setVisibility(View.GONE)
        requireActivity().findViewById<View>(R.id.constraintLayoutToolbar)
            .setVisibility(View.GONE)

        (binding.button as MaterialButton).setOnClickListener {
            findNavController().navigate(R.id.action_upSellCreditOverFragment_to_subscriptionPlansFragment)
        }


        (binding.tvCountBillUpSell2 as TextView).setText(getString(R.string.upsell_count_bill,  "" + (SharedPreferencesSettingFile.getNumberOfInitialLimitedBills(requireContext()))))

        (binding.tvFirst as TextView).setText(Html.fromHtml("  تا حالا<font color='black'> مقدار زیادی </font>از حساب و کتابت رو بدون استفاده از کاغذ با \n<font color='black'> اشتراک رایگان</font> آوردی داخل رقم و دیگه هیچوقت از دستشون نمیدی"),TextView.BufferType.SPANNABLE)

        // This runs after both texts are set. The bill count is the stored initial limited-bill
        // number turned into a string and passed as the format argument of upsell_count_bill. In
        // the HTML message, the font tags become black spans and the \n is collapsed to a space.
        ActivityUtils.hideKeyboard(requireActivity())
    }
}
