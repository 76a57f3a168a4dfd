/*
 * Shows a bottom sheet for editing an entry or exit description, with the title chosen by isExit.
 * The constructor copies the callback, the starting text and the flag from a DescriptionEntry.
 * onCreateView binds the header and the edit text. Confirming sends the text to the callback and
 * then closes the sheet.
 */
package net.galrevo.booking.ui.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.cardview.widget.CardView

import com.google.android.material.textfield.TextInputEditText

import net.galrevo.booking.R
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader
import net.galrevo.booking.utilModule.BaseBottomSheetFragment

import unnamed.FragmentLockBinding
import unnamed.DescriptionEntry
import unnamed.TextResultCallback
import androidx.viewbinding.ViewBindings

class BottomSheetRecordDesc(builder: DescriptionEntry) : BaseBottomSheetFragment() {

    lateinit var binding: FragmentLockBinding
    private val recordListener: TextResultCallback?
    private val description: String?
    private val isExit: Boolean

    init {
        recordListener = builder.listener
        description = builder.description
        isExit = builder.isExit
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_record_desc, container, false)
        var id = R.id.bottomSheetHeader_edit_record_desc
        val header = ViewBindings.findChildViewById(view, id) as BottomSheetHeader?
        if (header != null) {
            id = R.id.tie_edit_record_desc
            val text = ViewBindings.findChildViewById(view, id) as TextInputEditText?
            if (text != null) {
                id = R.id.til_edit_record_desc
                // The text layout must be present, but it is not kept in the binding.
                if (ViewBindings.findChildViewById<View>(view, id) != null) {
                    // The casts in onViewCreated rely on binding holding the header and edit text
                    // passed in here.
                    binding = FragmentLockBinding(view as CardView, header, text, 20)
                    return binding.root as CardView
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    /**
     * The field takes focus and then receives the description, with the cursor placed at its end.
     * For example, "abc" puts the cursor at 3, and a null description gives empty text with the
     * cursor at 0. The title is one of two fixed strings, picked by isExit.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        (binding.text as TextInputEditText).requestFocus()
        (binding.text as TextInputEditText).setText(description)
        (binding.text as TextInputEditText).setSelection(description?.length ?: 0)
        (binding.header as BottomSheetHeader).binding.titleText.text =
            if (isExit) "شرح خروج" else "شرح ورود"
        (binding.header as BottomSheetHeader).binding.confirmButton.setOnClickListener {
            // The text is passed exactly as typed, including an empty string. If the callback is
            // null, confirming only closes the sheet.
            recordListener?.onTextInputReceived((binding.text as TextInputEditText).text.toString())
            dismiss()
        }
        (binding.header as BottomSheetHeader).binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

}
