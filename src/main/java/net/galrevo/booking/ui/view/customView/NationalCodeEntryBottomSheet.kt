/*
 * Shows a bottom sheet with one numeric field for a national code and reports the result through a
 * UnitSelectionListener. Builder collects the title, field hint, prefilled text and listener. The
 * private constructor's init block copies them into the fragment's fields before any view exists.
 * onViewCreated then applies them to the inflated SingleLineSheetBinding and wires the confirm and
 * close buttons, so the fields must be set before the view is created.
 */
package net.galrevo.booking.ui.view.customView

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.removeErrorOnTextChange
import unnamed.SingleLineSheetBinding
import unnamed.UnitSelectionListener
import unnamed.getTrimmedText

/**
 * Instances come from Builder, or from the no-argument constructor on recreation; the init block
 * copies the builder's values, and any left unset keep the view defaults.
 */
class NationalCodeEntryBottomSheet private constructor(builder: Builder) : BaseBottomSheetFragment() {
    var boxTitle: String? = null
    var onListener: UnitSelectionListener? = null
    var title: String? = null
    var predefinedValue: String? = null


    /**
     * Assigned in onCreateView, and reading it before then throws, so every use in onViewCreated
     * relies on onCreateView having run first.
     */
    lateinit var binding: SingleLineSheetBinding

    constructor() : this(Builder())


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SingleLineSheetBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The width, the counter and the LengthFilter all use 11, so the field never accepts more
        // than 11 characters and a passing confirm only ever sees 10 or 11 digits.
        binding.input.maxEms = 11
        binding.inputLayout.counterMaxLength = 11
        binding.inputLayout.isCounterEnabled = true
        binding.input.filters = arrayOf(android.text.InputFilter.LengthFilter(11))
        binding.input.removeErrorOnTextChange(binding.inputLayout)
        predefinedValue?.let {
            binding.input.setText(it)
            binding.input.setSelection(it.length)
        }
        binding.input.inputType=InputType.TYPE_CLASS_NUMBER
        title?.let {
            binding.header.binding.titleText.text=it
        }
        boxTitle?.let {
            binding.inputLayout.hint=it
        }

        // Confirm has three outcomes. Blank input sends null and closes the sheet. Input that is
        // not all digits or is shorter than 10 shows an error and keeps the sheet open. Otherwise
        // the trimmed text is sent and the sheet closes. For example, 123456789 (9 digits) shows
        // the error, while 0012345678 is passed on.
        binding.header.binding.confirmButton.setOnClickListener {

            if (binding.input.getTrimmedText().isNullOrBlank()) {
                onListener?.onPositiveClicked(null)
                dialog?.dismiss()
            } else if (!TextUtils.isDigitsOnly(binding.input.getTrimmedText()) || binding.input.getTrimmedText().length < 10) {
                binding.inputLayout.error = getString(R.string.error_invalid_national_code)
            } else {
                onListener?.onPositiveClicked(binding.input.getTrimmedText())
                dialog?.dismiss()
            }
        }
        binding.header.binding.closeButton.setOnClickListener { dialog?.dismiss() }
    }

    /**
     * Sits after the property declarations, so their null initializers run first and the builder
     * values are not overwritten.
     */
    init {
        this.predefinedValue = builder.predefinedValue
        this.onListener = builder.listener
        this.title = builder.title
        this.boxTitle = builder.boxTitle

    }


    /**
     * Each setter returns the same Builder so calls can chain, and build hands this builder to the
     * private constructor.
     */
    class Builder {
        var listener: UnitSelectionListener? = null
        var boxTitle: String? = null
        var title: String? = null
        var predefinedValue: String? = null

        fun setListener(v: UnitSelectionListener): Builder {
            this.listener = v
            return this
        }

        fun setBoxTitle(v: String): Builder {
            this.boxTitle = v
            return this
        }

        fun setTitle(v: String): Builder {
            this.title = v
            return this
        }

        fun setPredefinedValue(v: String?): Builder {
            this.predefinedValue = v
            return this
        }

        fun build(): NationalCodeEntryBottomSheet {
            return NationalCodeEntryBottomSheet(this)
        }
    }

}
