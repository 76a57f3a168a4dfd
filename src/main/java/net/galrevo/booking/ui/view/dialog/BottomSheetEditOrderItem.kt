/*
 * Presents a bottom sheet for editing the amount and unit price of one order item, and hands the
 * edited copy back through a listener. Builder creates the fragment and sets its item and listener
 * fields. onViewCreated reads those fields to fill the inputs, and submitItem reads them when
 * confirm is pressed. onCreateView builds the view binding by hand, and onViewCreated relies on it
 * having run first. Prices are shown in toman but kept on the item scaled by ten, so the sheet
 * divides by ten on the way in and multiplies by ten on the way out.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.cardview.widget.CardView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import net.galrevo.booking.databinding.DialogEditOrderItemBinding
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import model.OrderItem
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.removeErrorOnTextChange
import androidx.viewbinding.ViewBindings
import unnamed.AppHelpers
import unnamed.CallbackTextWatcher

class BottomSheetEditOrderItem : BaseBottomSheetFragment() {
    /**
     * Receives the edited copy in submitItem; when it is null the edit is dropped, though the
     * sheet still closes.
     */
    var listener: OrderItemEditListener? = null
    /**
     * Must be set before the view is created, since onViewCreated fills the inputs from it; when
     * null the inputs stay empty and confirming sends nothing.
     */
    var item: OrderItem? = null
    /**
     * Assigned in onCreateView, so reading it before then throws; onViewCreated can use it
     * directly because it runs afterwards.
     */
    lateinit var binding: DialogEditOrderItemBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet opens expanded, as the other product and order sheets do.
        dialog.setOnShowListener {
            val bottomSheet = (it as BottomSheetDialog)
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_edit_order_item, container, false)
        // id always holds the ID of the latest lookup, so when a required child is missing the
        // exception below names that view. Lookups run in a fixed order and stop at the first
        // null.
        var id = R.id.bottomSheetHeader_add_product_record
        val header = ViewBindings.findChildViewById(view, id) as BottomSheetHeader?
        if (header != null) {
            id = R.id.item_loading_bottom_sheet_add_product_record
            // The loading view is only checked for presence; it is not passed into the binding.
            val loadingView = ViewBindings.findChildViewById<View>(view, id)
            if (loadingView != null) {
                id = R.id.tie_product_record_amount
                val amountEdit = ViewBindings.findChildViewById(view, id) as TextInputEditText?
                if (amountEdit != null) {
                    id = R.id.tie_product_record_unit_price_in_toman
                    val priceEdit = ViewBindings.findChildViewById(view, id) as TextInputEditText?
                    if (priceEdit != null) {
                        id = R.id.til_product_record_amount
                        val amountLayout = ViewBindings.findChildViewById(view, id) as TextInputLayout?
                        if (amountLayout != null) {
                            id = R.id.til_product_record_unit_price
                            val priceLayout = ViewBindings.findChildViewById(view, id) as TextInputLayout?
                            if (priceLayout != null) {
                                binding = DialogEditOrderItemBinding(view as CardView, header, amountEdit, priceEdit, amountLayout, priceLayout)
                                // The window is resized for the soft keyboard so the inputs stay
                                // above it. The dialog already exists here because onCreateDialog
                                // runs before onCreateView.
                                dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null, with id naming that missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val amountEdit = binding.tieProductRecordAmount
        // Each watcher hands its own edit text to the callback. On every change, the callback
        // calls removeErrorOnTextChange with the matching layout.
        amountEdit.addTextChangedListener(
            CallbackTextWatcher(
                amountEdit,
                { editText, _, _ -> (editText as TextInputEditText).removeErrorOnTextChange(binding.tilProductRecordAmount) },
                0
            )
        )
        val priceEdit = binding.tieProductRecordUnitPriceInToman
        priceEdit.addTextChangedListener(
            CallbackTextWatcher(
                priceEdit,
                { editText, _, _ -> (editText as TextInputEditText).removeErrorOnTextChange(binding.tilProductRecordUnitPrice) },
                1
            )
        )
        // The suffix is empty when the item or its product is absent.
        binding.tilProductRecordAmount.suffixText = item?.product?.unit ?: ""
        // rate is shown through its own toString, with no rounding or formatting.
        item?.rate?.let { binding.tieProductRecordAmount.setText(it.toString()) }
        // The price input below is in toman. For example, a stored 250000 shows as 25000. The
        // division is on a Long, so a last digit is dropped: 250009 also shows as 25000.
        binding.tilProductRecordUnitPrice.suffixText = "تومان"
        // The stored price is divided by 10 to be shown in tomans
        item?.price?.let { binding.tieProductRecordUnitPriceInToman.setText((it.toLong() / 10).toString()) }
        binding.bottomSheetHeaderAddProductRecord.setHeaderText("ویرایش ${item?.product?.name}")

        // Close dismisses without calling the listener; only confirm reaches submitItem.
        binding.bottomSheetHeaderAddProductRecord.getBinding().closeButton.setOnClickListener { dismiss() }
        binding.bottomSheetHeaderAddProductRecord.getBinding().confirmButton.setOnClickListener { submitItem() }

        // Focus starts on the amount, the first input.
        binding.tieProductRecordAmount.requestFocus()
    }


    /**
     * The typed amount and price (typed in toman, kept in rials) replace the item's. The edited
     * item goes to the listener and the sheet closes.
     */
    private fun submitItem() {
        item?.let { current ->
            val amount = AppHelpers.readDecimalFromInput(binding.tieProductRecordAmount)
            // Example: a typed 25000 toman becomes 250000 on the item.
            val price = AppHelpers.readLongFromInput(binding.tieProductRecordUnitPriceInToman) * 10
            // copy keeps every other field of the item, so only rate and price change.
            listener?.onOrderItemEdited(current.copy(rate = amount, price = price))
        }
        // Runs even when item is null, so confirm always closes the sheet.
        dismiss()
    }

    /**
     * Lets callers chain setItem and setListener before build. The private setters mean the values
     * can only change through those methods.
     */
    class Builder {
        var listener: OrderItemEditListener? = null
            private set
        var item: OrderItem? = null
            private set

        fun setItem(item: OrderItem) = apply { this.item = item }
        fun setListener(listener: OrderItemEditListener) = apply { this.listener = listener }

        /**
         * Each call makes a new fragment holding the same item and listener; anything never set
         * stays null.
         */
        fun build(): BottomSheetEditOrderItem =
            BottomSheetEditOrderItem().apply {
                this.item = this@Builder.item
                this.listener = this@Builder.listener
            }
    }

}
