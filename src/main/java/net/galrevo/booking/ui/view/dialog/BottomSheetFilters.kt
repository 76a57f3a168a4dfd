/*
 * Deprecated bottom sheet fragment with a header holding close and confirm buttons, a chip group
 * and a radio group. onCreateDialog makes the sheet open fully expanded and dismisses the fragment
 * once the sheet is dragged hidden. onViewCreated wires both buttons to dismiss, mirrors the
 * checked chip's text into a label, and preselects tagged options. The code here does not hand any
 * selection back to a caller.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import net.galrevo.booking.databinding.BottomSheetFiltersBinding
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible

@Deprecated(message = "BottomSheetFilters[class_name] with Sealed class is used instead of this class")
class BottomSheetFilters : BaseBottomSheetFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BottomSheetFiltersBinding

    companion object{
        /**
         * Position of the chip that the delayed default check selects.
         */
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Expands on show so the sheet opens at full height instead of at its peek height.
            setOnShowListener {
                (it as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dismisses the fragment when the sheet is swiped away, so the dialog does not
                    // stay open without a visible sheet.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        this@BottomSheetFilters.dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetFiltersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.binding.closeButton.setOnClickListener {
            dismiss()
        }

        // If checkedId matches no chip, such as NO_ID after unchecking, findViewById returns null
        // and the elvis branch clears and hides the label.
        binding.chipSection.chipGroup.setOnCheckedChangeListener { group, checkedId ->
            group.findViewById<Chip>(checkedId)?.run {
                binding.chipSection.selectedLabel.apply {
                    text = this@run.text
                    visible()
                }
            } ?: binding.chipSection.selectedLabel.run {
                text = ""
                gone()
            }
        }

        binding.header.binding.confirmButton.setOnClickListener {
            dismiss()
        }

        // Runs 200 ms later, after the tag loops below, and checks the first chip when no chip is
        // checked yet. The group must contain at least one chip.
        binding.chipSection.selectedLabel.postDelayed(
            {
                if (binding.chipSection.chipGroup.checkedChipId == View.NO_ID) {
                    binding.chipSection.chipGroup.check(binding.chipSection.chipGroup.getChildAt(DEFAULT_INDEX).id)
                }
            }, 200
        )

        // Options tagged with the string "null" are selected by default
        for (i in 0 until binding.radioSection.radioGroup.childCount) {
            val child = binding.radioSection.radioGroup.getChildAt(i)
            // Compares the tag with the literal string "null". An untagged child has a null tag,
            // which also fails the check.
            child.tag.takeIf {
                it == "null"
            }?.let {
                (child as RadioButton).isChecked = true
            }
        }

        for (i in 0 until binding.chipSection.chipGroup.childCount) {
            val child = binding.chipSection.chipGroup.getChildAt(i)
            child.tag.takeIf {
                it == "null"
            }?.let {
                // Calling check here fires the chip listener above, so the label shows the
                // preselected chip's text.
                binding.chipSection.chipGroup.check(child.id)
            }

        }

    }
}
