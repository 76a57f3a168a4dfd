package net.galrevo.booking.ui.view.fragments.bill

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import net.galrevo.booking.databinding.BottomSheetFiltersBinding
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import unnamed.BottomSheetShowListener

@Deprecated("use BottomSheetFiltersBillList instead")
class BillFilterAndSortBottomSheet : BaseBottomSheetFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BottomSheetFiltersBinding

    companion object {
        val defaultOption = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this instance is shared with other fragments of that activity
        // and outlives the sheet. The bill list's filters are kept in this view model.
        val viewModel = ViewModelProvider(requireActivity()).get(BillsListViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the base class to return a BottomSheetDialog, otherwise
        // ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Listeners are attached before the dialog is returned, so they are in place before it
        // first shows.
        // Opens fully expanded on show instead of stopping at the peek height.
        dialog.setOnShowListener(BottomSheetShowListener(2))
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging the sheet to hidden also dismisses the fragment.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    this@BillFilterAndSortBottomSheet.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFiltersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.binding.closeButton.setOnClickListener { dismiss() }
        // The checked chip's text shows in the label; with nothing checked (checkedId -1) the
        // label is cleared and hidden.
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
        binding.header.binding.confirmButton.setOnClickListener { dismiss() }
        // Queued on the view with a 200 ms delay rather than run during onViewCreated: checks the
        // default option's chip, when the group has one.
        binding.chipSection.selectedLabel.postDelayed({
            binding.chipSection.chipGroup.getChildAt(defaultOption)?.let {
                binding.chipSection.chipGroup.check(it.id)
            }
        }, 200L)
    }
}
