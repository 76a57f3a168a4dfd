/*
 * Collects the amount for the first onboarding transaction and asks the shared onboarding view
 * model to create it. A custom keyboard sheet opens with the view, and tapping the amount reopens
 * it. The text watcher saves each edit into viewModel.creditInRials and restyles the next button.
 * Tapping next checks that amount and calls createFirstBill. The observer on responseCreateBill
 * then locks the buttons while loading, shows errors, or moves on to the success screen. The
 * header images follow viewModel.docColor, which an earlier screen sets.
 */
package net.galrevo.booking.ui.onboarding.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentBillCreditObBinding
import javax.inject.Inject
import kotlin.math.abs
import net.galrevo.booking.R
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.onboarding.viewmodel.OnboardingViewModel
import net.galrevo.booking.ui.view.dialog.KeyBoardBS
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.DialogHelper as PromptHelper
import unnamed.SuccessState
import unnamed.ErrorState
import unnamed.ReportLoading

@AndroidEntryPoint
class ObBillCreditFragment : Hilt_ObBillCreditFragment() {

    private var _binding: FragmentBillCreditObBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    val binding get() = _binding!!
    val viewModel: OnboardingViewModel by activityViewModels()
    @Inject
    lateinit var promptHelper: PromptHelper
    /**
     * Whatever the keyboard sheet reports through its listener, the fragment leaves by popping the
     * back stack; the modified argument is not read.
     */
    private val kb = KeyBoardBS(KeyBoardBS.Builder().setListener { modified -> backObClicked() })

    private fun backObClicked() {
        findNavController().popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Resizes the activity window when the soft keyboard opens, so the layout shrinks instead
        // of being covered by it.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        _binding = FragmentBillCreditObBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBillColor()
        listeners()
        observers()
        kb.show(childFragmentManager,null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setBillColor() {
        // Only the two bill colours change the header. Any other value, such as an invoice colour,
        // leaves the images the layout already has.
        if (viewModel.docColor == "bill_color_green") {
            binding.ivTypeIcon.setImageResource(R.drawable.ic_price_green) // Set the appropriate icon
            binding.ivHeaderIcon.setImageResource(R.drawable.bubble_star_top_right_green)
            binding.headerCard.setBackgroundResource(R.drawable.bg_header_price_green)
        } else if (viewModel.docColor == "bill_color_red") {
            binding.ivTypeIcon.setImageResource(R.drawable.ic_price_red) // Set the appropriate icon
            binding.ivHeaderIcon.setImageResource(R.drawable.bubble_star_top_right_red)
            binding.headerCard.setBackgroundResource(R.drawable.bg_header_price_red)
        }
    }

    private fun listeners() {
        binding.fabBack.setOnClickListener {
            backObClicked()
        }
        binding.tvPriceInput.addTextChangedListener(watcher)
        binding.tvPriceInput.setOnClickListener {
            // Showing a dialog fragment that is already added throws, so a tap while the keyboard
            // sheet is up does nothing.
            if (kb.isAdded && kb.isVisible) return@setOnClickListener
            kb.show(childFragmentManager, null)
        }

        binding.fabNext.setOnClickListener {
            if (validateInput()) {
                // The request is sent only when validateInput passes. Its outcome arrives later
                // through the responseCreateBill observer, not here.
                val phone = SharedPreferencesSettingFile.getphone(requireActivity())
                viewModel.createFirstBill(getString(R.string.first_transaction),
                    phone,"create bill At [$TAG]")
            }
        }
    }

    private fun showError(show: Boolean, tv: TextView, errText: String = "") {
        // An empty errText keeps whatever text the view already shows and only changes its
        // visibility.
        if (errText.isNotEmpty()) {
            tv.text = errText
        }
        tv.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun validateInput() :Boolean {
        // abs ignores the sign: an amount of 0 fails and shows the empty-field error, while 500 or
        // -500 passes.
        return if (abs(viewModel.creditInRials) < 1){
            showError(true,binding.tvPriceError, getString(R.string.error_price_field_is_empty))
            false
        }else true
    }

    private fun observers() {
        // Tied to viewLifecycleOwner, so updates stop before onDestroyView clears the binding.
        // While the state is ReportLoading, both buttons are disabled, so no second request and no
        // back press can start during the call.
        viewModel.responseCreateBill.observe(viewLifecycleOwner) { state ->
            binding.fabNext.isEnabled = state !is ReportLoading
            binding.fabBack.isEnabled = state !is ReportLoading
            binding.pbLoading.visibility =
                if (state is ReportLoading) View.VISIBLE else View.GONE
            when (state) {
                is ErrorState ->{
                    // A message that contains the no-connection marker gets the connection dialog.
                    // Any other non-empty message goes through the shared error builder, with a
                    // listener that overrides nothing. A null or empty message shows nothing.
                    if (state.message?.contains("No_internet_connection") == true) {
                        promptHelper.showCheckConnectionDialog(viewLifecycleOwner, Dialog(requireActivity()))
                    } else if (!state.message.isNullOrEmpty()){
                        viewModel.errorBuilder.apply {
                            dialog = Dialog(requireActivity())
                            message = state.message
                            listener = object : ErrorResponseHandlerBuilder.ErrorResponseHandlerListener {}
                        }.build()
                    }

                }

                is ReportLoading -> {}

                is SuccessState<*> -> {
                    safeNavigateOnBoarding(R.id.action_billCreditFragmentOb_to_successFragmentOb)
                }
            }
        }
    }

    val watcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // When the check returns true, the enabled-looking background is used. Only the
            // appearance changes, and validateInput still decides on tap.
            // The typed amount is saved first (none when the field holds no number).
            runCatching { viewModel.normalizeAndSavePrice(s.toString()) }.onFailure { viewModel.creditInRials = 0L }
            // The flag is read after the save, so it reflects the text just typed.
            val flag = viewModel.checkIfEmptyCredit()

            binding.tvPriceInput.run {
                binding.fabNext.background = if (flag) {
                    AppCompatResources
                        .getDrawable(
                            requireContext(),
                            R.drawable.price_fab_ripple
                        )
                } else {
                    AppCompatResources
                        .getDrawable(
                            requireContext(),
                            R.drawable.price_fab_ripple_disabled
                        )
                }
            }
        }
    }
}
