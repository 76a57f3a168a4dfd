/*
 * Shows a bottom sheet for entering a buy or sell unit price, with the header title picked by
 * isBuy. The constructor copies the flag, the starting price and a callback from a PendingValue.
 * onCreateView binds the header, the edit text and its layout. onViewCreated fills the field and
 * hands the confirm click to UnitPriceDialogClickListener, which is given this fragment.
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

import net.galrevo.booking.R
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader
import net.galrevo.booking.utilModule.BaseBottomSheetFragment

import unnamed.BookNameBinding
import unnamed.CallbackTextWatcher
import unnamed.applyTextChange
import net.galrevo.booking.utilModule.general.removeErrorOnTextChange
import unnamed.PendingValue
import unnamed.TextResultCallback
import unnamed.UnitPriceDialogClickListener
import androidx.viewbinding.ViewBindings

class BottomSheetRecordUnitPrice(builder: PendingValue) : BaseBottomSheetFragment() {

    lateinit var binding: BookNameBinding
    private val isBuy: Boolean
    private val unitPrice: Long?
    val recordListener: TextResultCallback?

    init {
        // isBuy comes from enabled, unitPrice from timestamp and recordListener from state.
        // recordListener stays public, and the confirm handler is built with this fragment.
        isBuy = builder.enabled
        unitPrice = builder.timestamp
        recordListener = builder.state
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_record_unit_price, container, false)
        var id = R.id.bottomSheetHeader_edit_record_unit_price
        val header = ViewBindings.findChildViewById(view, id) as BottomSheetHeader?
        if (header != null) {
            id = R.id.tie_edit_record_unit_price_in_toman
            val text = ViewBindings.findChildViewById(view, id) as TextInputEditText?
            if (text != null) {
                id = R.id.til_edit_record_unit_price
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
        // Registered before setText, so the initial price also passes through this watcher.
        binding.text.addTextChangedListener(
            CallbackTextWatcher(binding.text, { v, w, s -> applyTextChange(v, w, s); (v as TextInputEditText).removeErrorOnTextChange(binding.layout) }, 1)
        )
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding.text.requestFocus()
        binding.header.binding.titleText.text = if (isBuy) "فی خرید" else "فی فروش"
        // Unlike BottomSheetPriceInput, a price of 0 shows as "0" here; only null leaves the field
        // empty.
        binding.text.setText(unitPrice?.toString() ?: "")
        // Confirmation is delegated to the listener, while the close button below only dismisses
        // without calling anything.
        binding.header.binding.confirmButton.setOnClickListener(UnitPriceDialogClickListener(this, 0))
        binding.header.binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

}
