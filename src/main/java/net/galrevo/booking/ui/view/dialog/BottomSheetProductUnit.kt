/*
 * Shows a bottom sheet with one text field for editing a product's unit, and passes the confirmed
 * text to ProductDetailsViewModel. onCreateView inflates the layout and builds the binding by
 * hand, throwing if any of its three required views is missing. onViewCreated relies on that
 * binding. It takes the view model from the first child fragment of the parent fragment, fills the
 * field from an optional "predefinedText" argument, and wires close to dismiss and confirm to
 * setUnit followed by dismiss.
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
import net.galrevo.booking.databinding.CustomReminderCardBinding
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader
import net.galrevo.booking.ui.view.fragments.product.ProductDetailsViewModel
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.removeErrorOnTextChange

class BottomSheetProductUnit : BaseBottomSheetFragment() {
    /**
     * Initialised only when onCreateView finds every required view; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CustomReminderCardBinding
    lateinit var viewModel: ProductDetailsViewModel

    companion object {
        /**
         * Serves as the index 0 into the parent's child fragment list.
         */
        const val INITIAL_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.custom_reminder_card, container, false)
        // Bind the required child views; the error names the first one that is missing
        var missingId = R.id.bottom_sheet_product_unit_bottom_sheet_header
        // The nullable cast lets an absent view become null, but a view of another type still
        // throws ClassCastException.
        val header = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bottom_sheet_product_unit_bottom_sheet_header) as BottomSheetHeader?
        if (header != null) {
            missingId = R.id.bottom_sheet_product_unit_text_input_edit_text
            val editText = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bottom_sheet_product_unit_text_input_edit_text) as TextInputEditText?
            if (editText != null) {
                missingId = R.id.bottom_sheet_product_unit_text_input_layout
                val layout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bottom_sheet_product_unit_text_input_layout) as TextInputLayout?
                if (layout != null) {
                    // Requires the inflated root to be a CardView, otherwise ClassCastException.
                    binding = CustomReminderCardBinding(view as CardView, header, editText, layout)
                    return binding.root
                }
            }
        }
        // Reports the id that was being looked up when the chain stopped; for example, a missing
        // layout alone is named by its full package:type/entry name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws IllegalStateException with no parent fragment, and IndexOutOfBoundsException if
        // that parent has no child fragments.
        val parentFragment = requireParentFragment().childFragmentManager.fragments[INITIAL_VALUE]
        // Shares the ProductDetailsViewModel stored for that fragment, so setUnit updates the
        // instance that fragment reads.
        viewModel = ViewModelProvider(
            parentFragment
        ).get(
            ProductDetailsViewModel::class.java
        )
        // The window resizes for the keyboard so the field stays visible, and nothing happens
        // while there is no dialog window.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding.bottomSheetProductUnitTextInputEditText.requestFocus();
        binding.bottomSheetProductUnitTextInputEditText.removeErrorOnTextChange(binding.bottomSheetProductUnitTextInputLayout)
        // A null "predefinedText" shows as empty text with the cursor at 0, while "kg" puts the
        // cursor at 2, after the text. setText has to come first, because setSelection beyond the
        // current length throws.
        arguments?.let {
            val predefinedText = it.getString("predefinedText")
            binding.bottomSheetProductUnitTextInputEditText.setText(predefinedText)
            binding.bottomSheetProductUnitTextInputEditText.setSelection(predefinedText?.length ?: 0)
        }
        binding.bottomSheetProductUnitBottomSheetHeader.binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.bottomSheetProductUnitBottomSheetHeader.binding.confirmButton.setOnClickListener {
            // Sends whatever is typed, empty text included.
            viewModel.setUnit(
                    binding.bottomSheetProductUnitTextInputEditText.text.toString()
            )
            dismiss()
        }
    }


}
