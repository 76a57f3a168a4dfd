/*
 * Shows a bottom sheet for editing a product's sale price. It converts between the toman figure in
 * the field and the rial figure kept by ProductDetailsViewModel. onCreateView builds the binding
 * by hand and throws if a required view is missing, and onViewCreated then depends on that
 * binding. The stored price arrives as the "predefinedText" argument and is divided by ten for
 * display. Confirm reads the field back as a Long, multiplies it by ten and sends it before
 * dismissing.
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
import net.galrevo.booking.databinding.CustomListItemNoIconBinding
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader
import net.galrevo.booking.ui.view.fragments.product.ProductDetailsViewModel
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.addPersian2English
import net.galrevo.booking.utilModule.general.removeErrorOnTextChange
import unnamed.AppHelpers

class BottomSheetProductSalePrice : BaseBottomSheetFragment() {
    /**
     * Set only at the end of onCreateView; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CustomListItemNoIconBinding
    lateinit var viewModel: ProductDetailsViewModel

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.custom_list_item_no_icon, container, false)
        // Bind the required child views; the error names the first one that is missing
        var missingId = R.id.bottom_sheet_product_sale_price_bottom_sheet_header
        // A missing view yields null through the nullable cast, while a view of the wrong type
        // throws ClassCastException.
        val header = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bottom_sheet_product_sale_price_bottom_sheet_header) as BottomSheetHeader?
        if (header != null) {
            missingId = R.id.bottom_sheet_product_sale_price_text_input_edit_text
            val editText = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bottom_sheet_product_sale_price_text_input_edit_text) as TextInputEditText?
            if (editText != null) {
                missingId = R.id.bottom_sheet_product_sale_price_text_input_layout
                val layout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bottom_sheet_product_sale_price_text_input_layout) as TextInputLayout?
                if (layout != null) {
                    // Throws ClassCastException if the layout root is not a CardView.
                    binding = CustomListItemNoIconBinding(view as CardView, header, editText, layout)
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Takes the first child fragment of the parent fragment. This throws if the sheet has no
        // parent fragment or the parent has no children.
        val parentFragment = requireParentFragment().childFragmentManager.fragments[INITIAL_VALUE]
        // The instance comes from that fragment's ViewModelStore, so the price lands in the view
        // model that fragment shares.
        viewModel = ViewModelProvider(
            parentFragment
        ).get(
            ProductDetailsViewModel::class.java
        )
        // The callback casts the view it receives back to TextInputEditText, which throws
        // ClassCastException if any other view type is passed in.
        binding.bottomSheetProductSalePriceTextInputEditText.addPersian2English(1) { view, textWatcher, s ->
            (view as TextInputEditText).removeErrorOnTextChange(binding.bottomSheetProductSalePriceTextInputLayout)
        }
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding.bottomSheetProductSalePriceTextInputEditText.requestFocus();
        // Nothing is written when there are no arguments or the key is absent.
        arguments?.getString("predefinedText")?.let {
            try {
                // The field shows the price in toman, a tenth of the stored value
                val l = it.toLong()
                // Long division truncates: a stored 250000 shows as 25000, and 255 shows as 25.
                binding.bottomSheetProductSalePriceTextInputEditText.setText((l/10).toString())
            } catch (nfe: NumberFormatException){
                // Non-numeric input, such as "" or "12.5", clears the field instead of crashing.
                binding.bottomSheetProductSalePriceTextInputEditText.setText("")
            }
        }
        binding.bottomSheetProductSalePriceBottomSheetHeader.binding.closeButton.setOnClickListener {
            dismiss()
        }
        // The field holds toman; the price is kept in rials (ten times it), as the product details
        // screen keeps it. The sheet closes after sending.
        binding.bottomSheetProductSalePriceBottomSheetHeader.binding.confirmButton.setOnClickListener {
            // For example, typing 25000 sends 250000. With the truncation on load, a stored 255
            // shown as 25 and confirmed unchanged is saved as 250.
            viewModel.setSellPriceInRials(
                AppHelpers.readLongFromInput(binding.bottomSheetProductSalePriceTextInputEditText) * 10
            )
            dismiss()
        }
    }


}
