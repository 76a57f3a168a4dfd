/*
 * Shows a bottom sheet, expanded as soon as it appears, with two buttons that each navigate to a
 * different destination and then close the sheet. The two actions lead to the numeric and
 * phone-number fragments, each with an empty bundle.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.databinding.DialogButtonSelectionBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class ButtonSelectionBottomSheet : BaseBottomSheetFragment() {
    private lateinit var binding: DialogButtonSelectionBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Setting the behavior to expanded on show keeps both buttons visible without dragging the
        // sheet up.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogButtonSelectionBinding.inflate(inflater, container, false)
        // In a DialogFragment the dialog already exists here, because onCreateDialog runs before
        // onCreateView. Resizing the window lets it shrink when the keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            btnEnterPartnerManually.setOnClickListener {
                safeNavigate(R.id.action_partnersFragment_to_numericFragment, Bundle())
                // The qualified this refers to the fragment, not the binding receiver of with. The
                // sheet closes after navigation is requested.
                this@ButtonSelectionBottomSheet.dismiss()
            }
            btnSelectFromContacts.setOnClickListener {
                safeNavigate(R.id.action_partnersFragment_to_phoneNumberFragment, Bundle())
                this@ButtonSelectionBottomSheet.dismiss()
            }
        }
    }
}
