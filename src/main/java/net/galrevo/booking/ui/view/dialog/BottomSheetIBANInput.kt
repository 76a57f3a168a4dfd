/*
 * Shows a bottom sheet that collects an IBAN, checks it on confirm and reports the result through
 * an IbanInputListener. A Builder gathers the listener, hint, title and an optional preset value,
 * and the sheet copies them into its own fields when it is constructed. The dialog is forced to
 * the expanded state when shown. onCreateView binds the views and onViewCreated wires the buttons
 * and fills the field, so the binding exists before any click handler can run. Confirm passes null
 * for an empty field and the normalized text for a valid one; for anything else it keeps the sheet
 * open and shows an error.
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
import net.galrevo.booking.utilModule.general.isValidIBAN
import net.galrevo.booking.utilModule.general.removeErrorOnTextChange
import net.galrevo.booking.utilModule.general.replacePersianDigitsWithEnglishDigits
import unnamed.BottomSheetViews
import unnamed.IbanInputListener
import unnamed.getTrimmedText
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetIBANInput(builder: Builder) : BaseBottomSheetFragment() {
    /**
     * The no-argument form, used when the fragment is re-created, passes an empty Builder, so the
     * listener, hint, title and preset value are all null.
     */
    constructor() : this(Builder())

    private var predefinedValue = builder.predefinedValue
    private var bottomSheetTitle = builder.bottomSheetTitle
    private var boxHint = builder.boxHint
    private var listener = builder.listener

    private lateinit var binding: BottomSheetViews

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog

            // Expansion runs at show time, when the design_bottom_sheet container is looked up;
            // the !! throws if that container is not found.
            bottomSheetDialog.setOnShowListener { dialogInterface ->
                val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(
                    com.google.android.material.R.id.design_bottom_sheet
                ) as FrameLayout?

                BottomSheetBehavior.from(bottomSheet!!).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_iban_input, container, false)
        binding = BottomSheetViews.bind(view)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The card view, not the root of the inflated layout, becomes the fragment's view.
        return binding.cardView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            editText.removeErrorOnTextChange(inputLayout)

            header.binding.apply {
                confirmButton.setOnClickListener {
                    val input = editText.getTrimmedText()
                    // An empty field is an accepted answer: the listener gets null and the sheet
                    // closes.
                    if (input.isEmpty()) {
                        listener?.onPositiveClicked(null)
                    } else {
                        val value = input
                            .replacePersianDigitsWithEnglishDigits()
                            .trimIndent()

                        // Invalid input sets an error on inputLayout and returns before dismiss,
                        // so the sheet stays open for correction.
                        if (value.isValidIBAN()) {
                            listener?.onPositiveClicked(value)
                        } else {
                            inputLayout.error = "شماره شبا نامعتبر است"
                            return@setOnClickListener
                        }
                    }

                    dialog?.dismiss()
                }

                closeButton.setOnClickListener {
                    dialog?.dismiss()
                }

                bottomSheetTitle?.let {
                    header.binding.titleText.text = it
                }
            }


            boxHint?.let { inputLayout.hint = it }
            editText.requestFocus()
            editText.isClickable = true

            // Every "IR" or "ir" in the preset is removed, not just a leading one, and the caret
            // goes to the end: "IR12345" shows as "12345" with the selection at 5.
            predefinedValue?.let {
                val input = it
                    .replace("IR", "")
                    .replace("ir", "")
                editText.setText(input)
                editText.setSelection(input.length)
            }
        }


    }

    class Builder {
        var listener: IbanInputListener? = null
            private set
        var boxHint: String? = null
            private set
        var bottomSheetTitle: String? = null
            private set
        var predefinedValue: String? = null
            private set

        fun setListener(listener: IbanInputListener?) = apply { this.listener = listener }

        fun setBoxHint(boxHint: String?) = apply { this.boxHint = boxHint }

        fun setBottomSheetTitle(bottomSheetTitle: String?) = apply { this.bottomSheetTitle = bottomSheetTitle }

        fun setPredefinedValue(predefinedValue: String?) =
            apply { this.predefinedValue = predefinedValue }

        fun build() = BottomSheetIBANInput(this)
    }

}
