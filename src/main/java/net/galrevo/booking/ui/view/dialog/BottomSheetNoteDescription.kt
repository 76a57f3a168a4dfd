/*
 * Lets the user edit a note description in a bottom sheet that opens expanded and resizes with the
 * keyboard. The starting text comes from the "description" argument. On confirm, blank input shows
 * an error on the field; anything else is trimmed and written to the NoteCreationViewModel shared
 * with a sibling fragment, and the sheet closes. Typing clears a shown error, and the close button
 * dismisses without saving.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import net.galrevo.booking.ui.view.fragments.note.NoteCreationViewModel
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.afterTextChanged
import unnamed.DescriptionDialogBinding
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetNoteDescription : BaseBottomSheetFragment() {

    lateinit var binding: DescriptionDialogBinding
    lateinit var viewModel: NoteCreationViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(::expandSheet)
        // The view model comes from the parent fragment's first child fragment, so the description
        // lands in that screen's state. The parent must have at least one child fragment or the
        // index lookup throws.
        viewModel = ViewModelProvider(
            requireParentFragment().childFragmentManager.fragments.get(0) as ViewModelStoreOwner
        ).get(NoteCreationViewModel::class.java)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DescriptionDialogBinding.inflate(inflater, container)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return binding.cardView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // With no arguments this is null and the field starts empty; a missing key gives the empty
        // default.
        val description = arguments?.getString("description", "")
        binding.descriptionInput.setText(description)
        if (description != null) {
            // Puts the cursor after the last character, for example at 5 for "hello", so typing
            // appends.
            binding.descriptionInput.setSelection(description.length)
        }

        binding.descriptionInput.afterTextChanged(::onDescriptionChanged)
        binding.header.binding.confirmButton.setOnClickListener(::saveDescription)
        binding.header.binding.closeButton.setOnClickListener(::dismissDialog)

        binding.descriptionInput.requestFocus()
    }

    private fun onDescriptionChanged(text: String) {
        binding.descriptionLayout.error = null
    }

    private fun expandSheet(dialog: DialogInterface) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?
        BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun saveDescription(v: View) {
        val inputText = binding.descriptionInput.text

        // Whitespace-only input such as "   " counts as blank and is rejected without closing the
        // sheet.
        if (inputText.isNullOrBlank()) {
            binding.descriptionLayout.error = "متن نمی تواند خالی باشد"
            return
        }

        // Only the trimmed text is stored, so "  buy milk " becomes "buy milk".
        viewModel.setNoteDescription(binding.descriptionInput.text.toString().trim())
        dialog?.dismiss()
    }

    private fun dismissDialog(v: View) {
        dialog?.dismiss()
    }

}
