package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.removeErrorOnTextChange
import unnamed.BillDescriptionListener
import unnamed.DescriptionDialogBinding

/**
 * One-field text sheet (a bill's description, a bio, a bank name). Settings are copied from the
 * Builder when the fragment is constructed. The listener decides whether the text may be saved;
 * rejected text keeps the sheet open with the error message shown.
 */
class BottomSheetBillDescription(builder: Builder) : BaseBottomSheetFragment() {

    private val predefinedValue = builder.predefinedValue
    private val bottomSheetTitle = builder.bottomSheetTitle
    private val boxHint = builder.boxHint
    private val errorMessage = builder.errorMessage
    private val inputType = builder.inputType
    private val listener = builder.listener

    private lateinit var binding: DescriptionDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            // Expand fully on show, so the field and keyboard are not left at the peek height.
            (dialog as BottomSheetDialog).setOnShowListener { dialogInterface ->
                val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(
                    com.google.android.material.R.id.design_bottom_sheet
                ) as FrameLayout?
                BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DescriptionDialogBinding.inflate(inflater, container)
        // ADJUST_RESIZE keeps the field above the keyboard.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.cardView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            descriptionInput.removeErrorOnTextChange(descriptionLayout)
            descriptionInput.inputType = inputType
            bottomSheetTitle?.let { header.binding.titleText.text = it }
            boxHint?.let { descriptionLayout.hint = it }
            predefinedValue?.let {
                descriptionInput.setText(it)
                descriptionInput.setSelection(it.length)
            }

            header.binding.confirmButton.setOnClickListener {
                val text = descriptionInput.text?.toString()?.trim()
                if (listener != null && !listener.isValid(text)) {
                    descriptionLayout.error = errorMessage
                    return@setOnClickListener
                }
                listener?.onPositiveClicked(text)
                dialog?.dismiss()
            }
            header.binding.closeButton.setOnClickListener { dialog?.dismiss() }

            descriptionInput.requestFocus()
        }
    }

    /**
     * Each setter returns the Builder, so calls can be chained before build().
     */
    class Builder {
        var listener: BillDescriptionListener? = null
            private set
        var predefinedValue: String? = null
            private set
        var bottomSheetTitle: String? = null
            private set
        var boxHint: String? = null
            private set
        var errorMessage: String? = null
            private set
        var inputType: Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            private set

        fun setListener(listener: BillDescriptionListener?) = apply { this.listener = listener }

        fun setPredefinedValue(predefinedValue: String?) = apply { this.predefinedValue = predefinedValue }

        fun setBottomSheetTitle(bottomSheetTitle: String?) = apply { this.bottomSheetTitle = bottomSheetTitle }

        fun setBoxHint(boxHint: String?) = apply { this.boxHint = boxHint }

        fun setErrorMessage(errorMessage: String?) = apply { this.errorMessage = errorMessage }

        fun setInputType(inputType: Int) = apply { this.inputType = inputType }

        fun build() = BottomSheetBillDescription(this)
    }
}
