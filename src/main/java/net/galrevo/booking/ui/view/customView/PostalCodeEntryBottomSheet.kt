/*
 * Shows a bottom sheet with one numeric field for a postal code and reports the confirmed value to
 * a UnitSelectionListener. The nested Builder seeds the fields. onSaveInstanceState and onCreate
 * carry predefinedValue, title and boxTitle across re-creation. onViewCreated applies those values
 * to the inflated binding and wires the header's close and confirm buttons. On confirm, a blank
 * field sends null, exactly ten digits send the text, and anything else keeps the sheet open with
 * an error.
 */
package net.galrevo.booking.ui.view.customView

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import unnamed.SingleLineSheetBinding
import unnamed.UnitSelectionListener
import unnamed.getTrimmedText

/**
 * Constructed through Builder; the no-argument constructor is only for the system to re-create it.
 * Each field is copied from the builder once, so changing the Builder after build() does not affect
 * this sheet.
 */
class PostalCodeEntryBottomSheet private constructor(builder: Builder) : BaseBottomSheetFragment() {
    lateinit var binding: SingleLineSheetBinding
    var predefinedValue: String? = builder.predefinedValue
    var listener: UnitSelectionListener? = builder.listener
    var title: String? = builder.title
    var boxTitle: String? = builder.boxTitle

    /**
     * The system calls this when it re-creates the fragment; the empty Builder leaves every field
     * null, so the strings return only through the saved bundle read in onCreate.
     */
    constructor() : this(Builder())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on re-creation; a saved value replaces whatever the builder supplied, and
        // a missing key yields null.
        savedInstanceState?.let {
            predefinedValue = it.getString("predefinedValue")
            title = it.getString("title")
            boxTitle = it.getString("boxTitle")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("predefinedValue", predefinedValue)
        outState.putString("title", title)
        outState.putString("boxTitle", boxTitle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SingleLineSheetBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Prefills the field and places the cursor after the last character so typing continues at
        // the end.
        predefinedValue?.let {
            binding.input.setText(it)
            binding.input.setSelection(it.length)
        }

        // The LengthFilter is what caps input at ten characters; maxEms only sizes the view, and
        // the counter only displays the count against ten.
        binding.input.maxEms = 10
        binding.inputLayout.setCounterMaxLength(10)
        binding.inputLayout.isCounterEnabled = true
        binding.input.inputType = InputType.TYPE_CLASS_NUMBER
        binding.input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))

        boxTitle?.let { binding.inputLayout.hint = boxTitle }
        title?.let { binding.header.binding.titleText.text = title }
        binding.header.binding.closeButton.setOnClickListener { dialog?.dismiss() }

        binding.header.binding.confirmButton.setOnClickListener {
            // The text is trimmed, so surrounding spaces count neither toward blankness nor toward
            // the ten-digit length.
            val text = binding.input.getTrimmedText()

            // A blank field is reported as null
            if (text.isBlank()) {
                // With no listener, confirm only dismisses the sheet.
                listener?.let { it.onPositiveClicked(null) }
                dialog?.dismiss()
                return@setOnClickListener
            }

            // Accepted only when every character is a digit and there are exactly ten, e.g.
            // 1234567890 passes while 12345 falls through to the error below.
            if (TextUtils.isDigitsOnly(text) && text.length == 10) {
                listener?.let { it.onPositiveClicked(text) }
                dialog?.dismiss()
                return@setOnClickListener
            }

            // Invalid input sets an error message on the layout, leaves the sheet open and sends
            // nothing to the listener.
            binding.inputLayout.error = "کد پستی معتبر نیست"
        }
    }

    /**
     * Each setter assigns one field and returns the same Builder, so calls chain before build().
     */
    class Builder {
        var predefinedValue: String? = null
        var listener: UnitSelectionListener? = null
        var title: String? = null
        var boxTitle: String? = null

        fun setPredefinedValue(v: String?): Builder {
            predefinedValue = v
            return this
        }

        fun setListener(v: UnitSelectionListener): Builder {
            listener = v
            return this
        }

        fun setTitle(v: String): Builder {
            title = v
            return this
        }

        fun setBoxTitle(v: String): Builder {
            boxTitle = v
            return this
        }

        fun build(): PostalCodeEntryBottomSheet {
            return PostalCodeEntryBottomSheet(this)
        }
    }
}
