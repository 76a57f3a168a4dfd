/*
 * Shows a bottom sheet for editing an amount. The field starts with the absolute value of the
 * given amount plus a suffix, and confirming hands the raw text to a TextResultCallback. The
 * constructor copies the amount, the callback and the suffix from an AmountEntry. onCreateView
 * binds the header, the edit text and its layout, and onViewCreated fills them and wires the
 * buttons.
 */
package net.galrevo.booking.ui.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.cardview.widget.CardView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.math.BigDecimal

import net.galrevo.booking.R
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader
import net.galrevo.booking.utilModule.BaseBottomSheetFragment

import unnamed.AmountEntry
import unnamed.BookNameBinding
import unnamed.CallbackTextWatcher
import unnamed.applyTextChange
import net.galrevo.booking.utilModule.general.removeErrorOnTextChange
import unnamed.TextResultCallback
import androidx.viewbinding.ViewBindings

class BottomSheetRecordAmount(builder: AmountEntry) : BaseBottomSheetFragment() {

    lateinit var binding: BookNameBinding
    /**
     * Fixed at construction from the AmountEntry: amount becomes the starting value, counterparty
     * the callback and note the suffix.
     */
    private val amount: BigDecimal?
    private val recordListener: TextResultCallback?
    private val suffix: String?

    init {
        amount = builder.amount
        recordListener = builder.counterparty
        suffix = builder.note
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_record_amount, container, false)
        var id = R.id.bottomSheetHeader_edit_record_amount
        val header = ViewBindings.findChildViewById(view, id) as BottomSheetHeader?
        if (header != null) {
            id = R.id.tie_edit_record_amount
            val text = ViewBindings.findChildViewById(view, id) as TextInputEditText?
            if (text != null) {
                id = R.id.til_edit_record_amount
                val layout = ViewBindings.findChildViewById(view, id) as TextInputLayout?
                if (layout != null) {
                    binding = BookNameBinding(view as CardView, header, text, layout)
                    return binding.root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added before setText, so the initial amount also passes through the watcher and its
        // removeErrorOnTextChange step.
        binding.text.addTextChangedListener(
            CallbackTextWatcher(binding.text, { v, w, s -> applyTextChange(v, w, s); (v as TextInputEditText).removeErrorOnTextChange(binding.layout) }, 0)
        )
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding.text.requestFocus()
        // The sign is dropped, so -1500 shows as "1500"; a null amount leaves the field empty.
        binding.text.setText(amount?.abs()?.toString() ?: "")
        binding.layout.suffixText = suffix ?: ""
        // The text is sent unparsed, even when empty, and the callback receives it before dismiss
        // closes the sheet. The field is found again by id under view, which is the same widget as
        // binding.text.
        binding.header.binding.confirmButton.setOnClickListener {
            recordListener?.onTextInputReceived(
                view.findViewById<TextInputEditText>(R.id.tie_edit_record_amount).text.toString()
                    .toString()
            )
            dismiss()
        }
        binding.header.binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

}
