/*
 * Shows the final onboarding success screen, with a message built from the partner name and credit
 * held in the shared OnboardingViewModel. Tapping the start button and pressing back both call
 * hitTheApp, which opens ActivitySync and finishes the onboarding activities. The back callback is
 * registered in onCreate, before the view exists.
 */
package net.galrevo.booking.ui.onboarding.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels

import databinding.FragmentObSuccessBinding

import net.galrevo.booking.R
import net.galrevo.booking.ui.onboarding.viewmodel.OnboardingViewModel
import net.galrevo.booking.ui.view.fragments.book.ActivitySync
import net.galrevo.booking.utilModule.BaseFragment
import net.galrevo.booking.utilModule.general.attentionAnimate
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

import java.util.Locale

class ObSuccessFragment : BaseFragment() {

    private val viewModel: OnboardingViewModel by activityViewModels()
    private var _binding: FragmentObSuccessBinding? = null
    private val binding get() = _binding!!

    fun hitTheApp() {
        val intent = Intent(requireContext(), ActivitySync::class.java)
        startActivity(intent)
        // finishAffinity finishes this activity and those below it in the task with the same
        // affinity, so pressing back from ActivitySync cannot return to onboarding.
        requireActivity().finishAffinity()
    }

    /**
     * Enabled from creation, so back on this screen leads to hitTheApp instead of popping the
     * navigation stack.
     */
    val callback = object : OnBackPressedCallback(
        true // default to enabled
    ) {
        override fun handleOnBackPressed() {
            hitTheApp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added without a lifecycle owner, so the callback stays registered with the activity's
        // dispatcher instead of being removed when this fragment stops.
        requireActivity().onBackPressedDispatcher.addCallback(callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentObSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Writes 5 to this stored setting each time the view is created.
        SharedPreferencesSettingFile.setCurrentStyleLoginRegister(5)

        // Red colours pick the _talabkar template and green ones the plain one. An unknown
        // docColor yields an empty template and therefore empty content text.
        val contentStringResource = when (viewModel.docColor) {
            "bill_color_red" -> getString(R.string.message_14_days_gift_placeholder_talabkar)
            "bill_color_green" -> getString(R.string.message_14_days_gift_placeholder)
            "invoice_color_green" -> getString(R.string.message_14_days_gift_placeholder)
            "invoice_color_red" -> getString(R.string.message_14_days_gift_placeholder_talabkar)
            else -> ""
        }

        // Locale.US keeps the template's formatting fixed regardless of the device locale;
        // partnerName and displayCreditInToman are passed in that order.
        val content = String.format(
            Locale.US,
            contentStringResource,
            viewModel.partnerName, viewModel.displayCreditInToman
        )
        binding.tvSuccessContent.text = content

        binding.btnStart.attentionAnimate(800L, 500L, finalScale = 0.95F)
        binding.btnStart.setOnClickListener {
            hitTheApp()
        }
    }
}
