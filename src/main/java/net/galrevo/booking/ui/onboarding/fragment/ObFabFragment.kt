/*
 * Opening onboarding screen: a button opens a bottom sheet with four options. Each option records
 * a document type and colour in the activity-scoped OnboardingViewModel, then moves to the colour
 * screen. Because the activity shares that view model, later screens such as ObBillCreditFragment
 * read the docColor set here. The gift text under the button is built as a span whose middle part
 * alone is bold.
 */
package net.galrevo.booking.ui.onboarding.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.core.text.toSpannable
import androidx.fragment.app.activityViewModels
import databinding.FragmentFabObBinding
import net.galrevo.booking.R
import net.galrevo.booking.ui.onboarding.viewmodel.OnboardingViewModel
import net.galrevo.booking.ui.view.dialog.BottomSheetQuadrupleButtons
import net.galrevo.booking.utilModule.BaseFragment
import unnamed.QuadrupleButtonsListener

class ObFabFragment : BaseFragment() {

    private var _binding: FragmentFabObBinding? = null
    private val binding get() = _binding!!
    val viewModel: OnboardingViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFabObBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnStartOnboarding.setOnClickListener {
            callQuadrupleDialog()
        }
        // Three pieces are appended with bold applied only to the middle one; toSpannable keeps
        // that styling when the text is set.
        val boldSpan = SpannableStringBuilder()
            .append("با ثبت اولین تراکنش ")
            .bold { append("14 روز اشتراک هدیه") }
            .append(" دریافت کنید")

        binding.tvStartGiftText.text = boldSpan.toSpannable()
    }
    private fun callQuadrupleDialog() {
        // A new sheet is built on each tap. Each of its four document buttons pairs a type with a
        // colour: left is green bill, right is green invoice, third is red bill, and forth is red
        // invoice.
        val quadrupleDialog = BottomSheetQuadrupleButtons.Builder()
            .setQuadrupleButtonsListener  (object :
                QuadrupleButtonsListener {
                override fun onLeftClick() {
                    // Each button names the document's type and colour, as the home FAB's sheet
                    // does; they are stored before the next screen reads them.
                    viewModel.setDocTypeAndColor("bill", "bill_color_green")
                    safeNavigateOnBoarding(R.id.action_ObFabFragment_to_docColorFragment)
                }

                override fun onRightClick() {
                    viewModel.setDocTypeAndColor("invoice", "invoice_color_green")
                    safeNavigateOnBoarding(R.id.action_ObFabFragment_to_docColorFragment)
                }

                override fun onThirdClick() {
                    viewModel.setDocTypeAndColor("bill", "bill_color_red")
                    safeNavigateOnBoarding(R.id.action_ObFabFragment_to_docColorFragment)
                }

                override fun onForthClick() {
                    viewModel.setDocTypeAndColor("invoice", "invoice_color_red")
                    safeNavigateOnBoarding(R.id.action_ObFabFragment_to_docColorFragment)
                }

                // The expense and income callbacks do nothing on this screen.
                override fun onExpenseClick() {}

                override fun onIncomeClick() {}
            }).build()
        // Shown through the child fragment manager, so the sheet belongs to this fragment under
        // the tag QuadrupleButtons.
        quadrupleDialog.show(childFragmentManager, "QuadrupleButtons")
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that a fragment kept on the back stack holds no destroyed views.
        _binding = null
    }

}
