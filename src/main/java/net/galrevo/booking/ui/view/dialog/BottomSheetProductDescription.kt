/*
 * Shows a bottom sheet with a text field for editing a product description and hands the result to
 * ProductDetailsViewModel. onCreateView assembles the binding by hand from the inflated layout.
 * onViewCreated attaches the view model of the parent's first child fragment, focuses the field,
 * prefills it from the predefinedText argument and wires the header buttons. Confirm passes the
 * text to setDesc and dismisses, while close only dismisses.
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
import net.galrevo.booking.databinding.ProductDescriptionBinding

import net.galrevo.booking.R
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader
import net.galrevo.booking.ui.view.fragments.product.ProductDetailsViewModel
import net.galrevo.booking.utilModule.BaseBottomSheetFragment

class BottomSheetProductDescription : BaseBottomSheetFragment() {
    lateinit var binding: ProductDescriptionBinding
    /**
     * Assigned in onViewCreated, so the save handler can use it only after the view exists.
     */
    lateinit var viewModel : ProductDetailsViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each required view is looked up, and a missing one throws NullPointerException with its
        // resource name.
        val view = inflater.inflate(R.layout.product_description, container, false)
        val bsh: BottomSheetHeader? = view.findViewById(R.id.bsh)
        val description: TextInputEditText? = view.findViewById(R.id.description)
        val title: TextInputLayout? = view.findViewById(R.id.title)
        if (bsh == null) {
            val missingId = view.resources.getResourceName(R.id.bsh)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        if (description == null) {
            val missingId = view.resources.getResourceName(R.id.description)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        if (title == null) {
            val missingId = view.resources.getResourceName(R.id.title)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // The layout root must be a CardView or the cast throws.
        binding = ProductDescriptionBinding(
            view as CardView,
            description,
            bsh
        )
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using that fragment as owner shares its ProductDetailsViewModel instance with this
        // sheet; an empty fragment list throws.
        val frag = requireParentFragment().childFragmentManager.fragments[0]
        viewModel = ViewModelProvider(frag)[ProductDetailsViewModel::class.java]
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding.descriptionInput.requestFocus()
        // With no arguments the field stays empty. With arguments but no predefinedText, the text
        // is set to null and the cursor goes to DEFAULT_INDEX 0.
        arguments?.let { args ->
            val predefinedText = args.getString("predefinedText")
            binding.descriptionInput.apply {
                setText(predefinedText)
                // Puts the cursor after the prefilled text
                setSelection(predefinedText?.length ?: DEFAULT_INDEX)
            }
        }
        binding.header.binding.confirmButton.setOnClickListener {
            onSaveClick(it)
        }
        binding.header.binding.closeButton.setOnClickListener {
            onCancelClick(it)
        }
    }
    private fun onCancelClick(view: View) {
        dialog?.dismiss()
    }
    private fun onSaveClick(view:View){
        // Only the edited copy of the product is changed here, and close leaves it untouched.
        viewModel.setDesc(binding.descriptionInput.text.toString())
        dialog?.dismiss()
    }
    companion object {
        /**
         * Cursor position used when no predefined text is supplied.
         */
        const val DEFAULT_INDEX = 0
    }
}
