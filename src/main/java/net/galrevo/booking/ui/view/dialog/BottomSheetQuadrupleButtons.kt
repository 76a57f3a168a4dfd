/*
 * Shows a bottom sheet with six text buttons. Each button calls one method of a
 * QuadrupleButtonsListener and then closes the sheet. Builder collects the listener and the
 * cancelable flag, and build copies them into the new fragment's fields. onCreateDialog installs a
 * show listener and a sheet callback and applies cancelable. onCreateView binds the six buttons,
 * and onViewCreated wires their clicks.
 */
package net.galrevo.booking.ui.view.dialog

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
import unnamed.QuadrupleButtonsListener
import net.galrevo.booking.databinding.BottomSheetQuadrupleButtonsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.viewbinding.ViewBindings

class BottomSheetQuadrupleButtons : BaseBottomSheetFragment() {

    lateinit var binding: BottomSheetQuadrupleButtonsBinding
    /**
     * Defaults to true; build overwrites it with the builder's value before the fragment is shown.
     */
    private var cancelable = true
    /**
     * May be null, in which case every button only dismisses the sheet.
     */
    private var buttonsListener: QuadrupleButtonsListener? = null

    class Builder {
        var cancelable = true
            private set
        var doubleButtonsListener: QuadrupleButtonsListener? = null
            private set

        fun setQuadrupleButtonsListener(listener: QuadrupleButtonsListener): Builder {
            this.doubleButtonsListener = listener
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        /**
         * The values go into plain fields, not into arguments, so they exist only on this
         * instance.
         */
        fun build(): BottomSheetQuadrupleButtons {
            val bottomSheetDoubleButtons = BottomSheetQuadrupleButtons()
            bottomSheetDoubleButtons.cancelable = true
            bottomSheetDoubleButtons.buttonsListener = doubleButtonsListener
            bottomSheetDoubleButtons.cancelable = cancelable
            return bottomSheetDoubleButtons
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_quadruple_buttons, container, false)
        // id tracks the current lookup so the exception below names the first button not found in
        // the layout.
        var id = R.id.btn_expense
        val expense = ViewBindings.findChildViewById(view, id) as TextView?
        if (expense != null) {
            id = R.id.btn_green_bill
            val greenBill = ViewBindings.findChildViewById(view, id) as TextView?
            if (greenBill != null) {
                id = R.id.btn_green_invoice
                val greenInvoice = ViewBindings.findChildViewById(view, id) as TextView?
                if (greenInvoice != null) {
                    id = R.id.btn_income
                    val income = ViewBindings.findChildViewById(view, id) as TextView?
                    if (income != null) {
                        id = R.id.btn_red_bill
                        val redBill = ViewBindings.findChildViewById(view, id) as TextView?
                        if (redBill != null) {
                            id = R.id.btn_red_invoice
                            val redInvoice = ViewBindings.findChildViewById(view, id) as TextView?
                            if (redInvoice != null) {
                                // The root is cast to LinearLayout; a layout with a different root
                                // throws ClassCastException.
                                binding = BottomSheetQuadrupleButtonsBinding(
                                    view as LinearLayout,
                                    expense,
                                    greenBill,
                                    greenInvoice,
                                    income,
                                    redBill,
                                    redInvoice
                                )
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * The cast assumes the base class creates a BottomSheetDialog. Any other dialog type makes it throw
     * here.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(3))
        dialog.behavior
            .addBottomSheetCallback(SheetBackgroundCallback(this, 23))
        // Applies the stored flag through DialogFragment. With false, a back press or a touch
        // outside the sheet cannot cancel it.
        setCancelable(cancelable)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Green bill calls onLeftClick, green invoice calls onRightClick, red bill calls
        // onThirdClick, red invoice calls onForthClick, expense calls onExpenseClick and income
        // calls onIncomeClick. Every listener call comes before dismiss, while the fragment is
        // still attached.
        binding.btnGreenBill.setOnClickListener {
            buttonsListener?.onLeftClick()
            dismiss()
        }
        binding.btnRedBill.setOnClickListener {
            buttonsListener?.onThirdClick()
            dismiss()
        }
        binding.btnRedInvoice.setOnClickListener {
            buttonsListener?.onForthClick()
            dismiss()
        }
        binding.btnGreenInvoice.setOnClickListener {
            buttonsListener?.onRightClick()
            dismiss()
        }
        binding.btnExpense.setOnClickListener {
            buttonsListener?.onExpenseClick()
            dismiss()
        }
        binding.btnIncome.setOnClickListener {
            buttonsListener?.onIncomeClick()
            dismiss()
        }
    }
}
