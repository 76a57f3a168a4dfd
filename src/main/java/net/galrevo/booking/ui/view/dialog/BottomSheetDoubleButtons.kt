/*
 * Shows a bottom sheet with a green and a red button, relabels them by transaction type, and
 * reports which one was tapped before closing itself. onCreateDialog sets up the dialog,
 * onCreateView inflates the layout and stores the binding, and onViewCreated sets the labels and
 * click handlers. transactionType must be set before the view is created to take effect. callback
 * is read only at click time.
 */
package net.galrevo.booking.ui.view.dialog

import androidx.viewbinding.ViewBindings
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import net.galrevo.booking.R
import net.galrevo.booking.utilModule.BaseBottomSheetFragment

import unnamed.SheetBackgroundCallback
import unnamed.BottomSheetShowListener
import unnamed.BottomSheetDoubleButtonsBinding
import unnamed.OnDoubleButtonClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetDoubleButtons : BaseBottomSheetFragment() {
    @JvmField
    var binding: BottomSheetDoubleButtonsBinding? = null
    /**
     * Only "bill" and "invoice" pick a label pair, compared with Kotlin's null-safe equals; null
     * or any other value keeps the labels from the layout.
     */
    var transactionType: String? = null
    /**
     * When this is null, a tap on either button just dismisses the sheet.
     */
    var callback: OnDoubleButtonClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast to BottomSheetDialog is what exposes getBehavior for attaching the sheet
        // callback below.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(17))
        dialog.getBehavior().addBottomSheetCallback(SheetBackgroundCallback(this, 10))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = inflater.inflate(R.layout.bottom_sheet_double_buttons, container, false)
        val btnGreen = ViewBindings.findChildViewById<TextView?>(inflate, R.id.btn_green)
        // Each button ID is looked up in turn, and a missing view throws NullPointerException with
        // the resource name of that ID.
        if (btnGreen != null) {
            val btnRed = ViewBindings.findChildViewById<TextView?>(inflate, R.id.btn_red)
            if (btnRed != null) {
                // The cast assumes the layout's root view is a LinearLayout; any other root throws
                // ClassCastException.
                binding = BottomSheetDoubleButtonsBinding(
                    inflate as LinearLayout,
                    btnGreen,
                    btnRed
                )
                return this.getBinding().layout
            } else {
                throw NullPointerException("Missing required view with ID: ".plus(inflate.getResources().getResourceName(R.id.btn_red)))
                return null
            }
        } else {
            throw NullPointerException("Missing required view with ID: ".plus(inflate.getResources().getResourceName(R.id.btn_green)))
            return null
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (transactionType == "bill") {
            this.getBinding().btnGreen.setText(this.getString(R.string.got_money))
            this.getBinding().btnRed.setText(this.getString(R.string.gave_money))
        } else if (transactionType == "invoice") {
            this.getBinding().btnGreen.setText(this.getString(R.string.buy_product))
            this.getBinding().btnRed.setText(this.getString(R.string.sell_product))
        }

        // Red button: notify the listener, then close the sheet
        this.getBinding().btnRed.setOnClickListener {
            val listener = callback
            if (listener != null) {
                listener.onClickBackgroundColorRed()
            }
            dismiss()
        }

        // Green button: notify the listener, then close the sheet
        this.getBinding().btnGreen.setOnClickListener {
            val listener = callback
            if (listener != null) {
                listener.onClickBackgroundColorGreen()
            }
            dismiss()
        }
    }

    /**
     * Non-null accessor for binding that throws if called before onCreateView has assigned it, so
     * the click handlers and onViewCreated depend on that order.
     */
    fun getBinding(): BottomSheetDoubleButtonsBinding {
        val currentBinding = binding
        if (currentBinding != null) {
            return currentBinding
        }
        throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
    }
}
