/*
 * Shows a bottom sheet with one text field for editing a product's name, and hands the confirmed
 * text to ProductDetailsViewModel. onCreateView inflates the layout and builds the binding by
 * hand, failing at once if any of the three required views is absent. onViewCreated relies on that
 * binding, so it must run afterwards. The view model comes from the first fragment in the parent
 * fragment's child manager. An optional "predefinedText" argument fills the field; close only
 * dismisses, while confirm writes the name and then dismisses.
 */
package net.galrevo.booking.ui.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import net.galrevo.booking.R
import net.galrevo.booking.databinding.CustomListItemBinding
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader
import net.galrevo.booking.ui.view.fragments.product.ProductDetailsViewModel
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.removeErrorOnTextChange

class BottomSheetProductName : BaseBottomSheetFragment() {
    /**
     * Assigned only in onCreateView once all three views are found; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CustomListItemBinding
    lateinit var viewModel: ProductDetailsViewModel

    companion object {
        /**
         * Used as a list index: 0 picks the first fragment held by the parent fragment's child
         * fragment manager.
         */
        const val INITIAL_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.custom_list_item, container, false)
        // Bind the required child views; the error names the first one that is missing
        var missingId = R.id.bottom_sheet_product_name_bottom_sheet_header
        // The nullable cast turns a missing view into null so the checks below can react, but a
        // view of another type still throws ClassCastException.
        val header = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bottom_sheet_product_name_bottom_sheet_header) as BottomSheetHeader?
        if (header != null) {
            missingId = R.id.bottom_sheet_product_name_text_input_edit_text
            val editText = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bottom_sheet_product_name_text_input_edit_text) as TextInputEditText?
            if (editText != null) {
                missingId = R.id.bottom_sheet_product_name_text_input_layout
                val layout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bottom_sheet_product_name_text_input_layout) as TextInputLayout?
                if (layout != null) {
                    // The cast expects the layout root to be a CardView and throws
                    // ClassCastException otherwise.
                    binding = CustomListItemBinding(view as CardView, header, editText, layout)
                    return binding.root
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the id still being sought; for
        // example, if only the header was found, it names the edit text.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireParentFragment throws IllegalStateException when there is no parent fragment, and
        // the index throws IndexOutOfBoundsException when that parent holds no child fragments.
        val parentFragment = requireParentFragment().childFragmentManager.fragments[INITIAL_VALUE]
        // ViewModelProvider returns the instance kept in that fragment's ViewModelStore, so
        // setName reaches whatever else reads ProductDetailsViewModel from the same owner.
        viewModel = ViewModelProvider(
            parentFragment
        ).get(
            ProductDetailsViewModel::class.java
        )
        binding.bottomSheetProductNameTextInputEditText.removeErrorOnTextChange(binding.bottomSheetProductNameTextInputLayout)
        // Resizing the window when the keyboard opens keeps the field above it; the safe calls
        // skip this while there is no dialog window.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding.bottomSheetProductNameTextInputEditText.requestFocus();
        // With no arguments the field stays empty. A missing key gives null, which shows as empty
        // text with the cursor at 0; for "Tea" the cursor lands at 3, the end. setSelection must
        // follow setText, because an index past the current text length throws.
        arguments?.let {
            val predefinedText = it.getString("predefinedText")
            binding.bottomSheetProductNameTextInputEditText.setText(predefinedText)
            binding.bottomSheetProductNameTextInputEditText.setSelection(predefinedText?.length ?: 0)
        }
        binding.bottomSheetProductNameBottomSheetHeader.binding.closeButton.setOnClickListener {
            dismiss()
        }
        // The text is sent exactly as typed, including an empty one.
        binding.bottomSheetProductNameBottomSheetHeader.binding.confirmButton.setOnClickListener {
            viewModel.setName(
                    binding.bottomSheetProductNameTextInputEditText.text.toString()
            )
            dismiss()
        }
    }


}
