/*
 * Shows a bottom sheet where the user types multi-line text and hands that text to a listener on
 * confirm. The public fields, set directly or by the nested Builder, configure prefilled text, a
 * length cap, the header title, the hint and the input type. onCreateView inflates the binding,
 * and onViewCreated then applies each non-null field to it. Confirm passes the text on and
 * dismisses the sheet, while close only dismisses it.
 */
package net.galrevo.booking.ui.view.customView

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import net.galrevo.booking.utilModule.BaseBottomSheetFragment

import unnamed.SingleLineSheetBinding
import unnamed.AddressEntryListener

class AddressEntryBottomSheet : BaseBottomSheetFragment() {

    /**
     * These fields are read only once, in onViewCreated, so they must be set before the view is
     * created; changes made later do not reach the shown sheet.
     */
    var predefinedValue: String? = null
    var listener: AddressEntryListener? = null
    var title: String? = null
    var boxTitle: String? = null
    var maxChar: Int? = null
    var stringType: Int? = null
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SingleLineSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SingleLineSheetBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The LengthFilter blocks typing past maxChar, and the counter uses the same limit; a null
        // maxChar leaves both the filter and the counter off.
        maxChar?.let {
            binding.input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(it))
            binding.inputLayout.counterMaxLength = it
            binding.inputLayout.isCounterEnabled = true
        }

        predefinedValue?.let {
            // The cursor goes after the prefilled text, so for "Main St" (length 7) the selection
            // is set to 7.
            binding.input.setText(it)
            binding.input.setSelection(it.length)
        }

        title?.let {
            binding.header.binding.titleText.text = it
        }

        boxTitle?.let {
            binding.inputLayout.hint = it
        }

        // The value goes unchanged to setInputType; null keeps the layout's own input type.
        stringType.let {
            it?.let { type ->
                binding.input.setInputType(type)
            }
        }

        // Runs after setInputType so the 4-to-6-line multi-line layout holds whatever input type
        // was applied.
        binding.input.setSingleLine(false)
        binding.input.minLines = 4
        binding.input.setMaxLines(6)
        binding.header.binding.confirmButton.setOnClickListener {
            // The text is read at click time, so empty input is passed on as ""; with no listener
            // the text is dropped but the sheet still closes.
            val result = binding.input.text.toString()
            listener?.onListening(result)
            dismiss()
        }

        binding.header.binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.input.requestFocus()
    }

    /**
     * The setters chain through apply, and build copies every collected value onto a new sheet, so
     * later builder calls do not change a sheet already built.
     */
    class Builder {
        var predefinedValue: String? = null
            private set
        var listener: AddressEntryListener? = null
            private set
        var title: String? = null
            private set
        var boxTitle: String? = null
            private set
        var maxChar: Int? = null
            private set
        var stringType: Int? = null
            private set

        /**
         * Only this setter accepts null, which leaves the input empty.
         */
        fun setPredefinedValue(value: String?) = apply { this.predefinedValue = value }
        fun setListener(value: AddressEntryListener) = apply { this.listener = value }
        fun setTitle(value: String) = apply { this.title = value }
        fun setBoxTitle(value: String) = apply { this.boxTitle = value }
        fun setMaxChar(value: Int) = apply { this.maxChar = value }
        fun setStringType(value: Int) = apply { this.stringType = value }
        fun build(): AddressEntryBottomSheet {
            return AddressEntryBottomSheet().also {
                it.predefinedValue = predefinedValue
                it.listener = listener
                it.title = title
                it.boxTitle = boxTitle
                it.maxChar = maxChar
                it.stringType = stringType
            }
        }
    }
}
