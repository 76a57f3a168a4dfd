/*
 * Shows a bottom-sheet form for editing one invoice line and hands the edited copy to a listener
 * when the user confirms. A Builder collects the item, an optional list position, the listener, an
 * already-in-list flag and an optional green-invoice flag, and the constructor copies them into
 * fields once. onViewCreated fills the inputs and wires watchers that copy name and unit edits
 * into invoiceItem. For product items with the green flag set, it also recomputes the unit price
 * off the main thread. The confirm button first runs inputsAreValid, which sets errors on each
 * field, and only then reports the item with the parsed quantity and price.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.afterTextChanged
import net.galrevo.booking.utilModule.general.removeErrorOnTextChange
import net.galrevo.booking.utilModule.general.CurrencyHelp
import unnamed.AppHelpers
import com.google.android.material.bottomsheet.BottomSheetDialog
import net.galrevo.booking.databinding.InvoiceRecordBinding
import unnamed.CallbackTextWatcher
import unnamed.InvoiceItemModel

/**
 * setInvoiceItem and setListener must be called on the Builder first; otherwise their lateinit
 * getters throw while this constructor runs.
 */
class EditInvoiceRecordBottomSheet(builder: Builder) : BaseBottomSheetFragment() {
    /**
     * Replaced with a fresh copy on every name or unit edit, so it holds the latest text before
     * confirm adds quantity and unit price.
     */
    private var invoiceItem: InvoiceItemModel
    /**
     * Null when the builder got no position, in which case confirm reports -1 to the listener.
     */
    private var itemPosition: Int?
    var listener: InvoiceItemsListener
    lateinit var binding: InvoiceRecordBinding
    private val currencyUnit: String
    private var isAlreadyInList: Boolean
    /**
     * Null skips the price recomputation entirely; true applies the green price calculation, and
     * false keeps the active base price unchanged.
     */
    private var isGreenInvoice: Boolean?

    init {
        invoiceItem = builder.getInvoiceItem()
        itemPosition = builder.getItemPosition()
        listener = builder.getListener()
        currencyUnit = CurrencyHelp.bookCurrencySymbol
        isAlreadyInList = builder.getAlreadyInList()
        isGreenInvoice = builder.getIsGreenInvoice()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val fragment = dialog as BottomSheetDialog
        // Forcing STATE_EXPANDED when the dialog shows opens the sheet fully instead of at its
        // peek height, so every field can be reached.
        fragment.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!! as FrameLayout).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = InvoiceRecordBinding.inflate(inflater, container)
        // Resize mode shrinks the window for the soft keyboard, so the focused inputs stay visible
        // above it.
        this.dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val txt = ""
        if (isAlreadyInList) {
            binding.alreadyInListBanner.isVisible = true
            binding.alreadyInListText.setText("این محصول از قبل در فاکتور موجود است. در این قسمت میتوانید اطلاعات آن را ویرایش کنید")
        } else {
            binding.alreadyInListBanner.isVisible = false
            binding.alreadyInListText.text = ""
        }

        // Name and unit are editable only for free items that have no product attached.
        binding.customItemFields.isVisible = this.invoiceItem.product == null
        binding.nameInput.setText(invoiceItem.name)
        binding.unitInput.setText(invoiceItem.unit)

        binding.nameInput.afterTextChanged {
            // The edited name is written into invoiceItem at once, and confirm copies from
            // invoiceItem rather than re-reading this field.
            invoiceItem = invoiceItem.copy(name = it)
            binding.header.headerText = "ویرایش $it"
            // The header title turns red while the name is empty
            when (it.isEmpty()) {
                true -> binding.header.binding.titleText.setTextColor(ContextCompat.getColor(view.context, R.color.red_600))
                false -> binding.header.binding.titleText.setTextColor(ContextCompat.getColor(view.context, R.color.neutral_700))
            }
        }

        binding.unitInput.afterTextChanged {
            invoiceItem = invoiceItem.copy(unit = it)
            // Keeps the amount field's suffix in step with the typed unit.
            binding.amountLayout.suffixText = it
            if (it.isNotEmpty()) {
                binding.unitLayout.error = ""
            } else {
                binding.unitLayout.error = "واحد محصول را وارد کنید"
            }
        }

        binding.unitPriceLayout.setHint("فی به $currencyUnit")
        binding.unitPriceLayout.suffixText = currencyUnit

        binding.amountInput.addTextChangedListener(CallbackTextWatcher(binding.amountInput, { _, _, _ -> }, 0))

        binding.unitPriceInput.addTextChangedListener(CallbackTextWatcher(binding.unitPriceInput, { input, _, _ ->
            (input as TextInputEditText).removeErrorOnTextChange(binding.unitPriceLayout)
        }, 1))

        // Product items take their unit from the product, and free items take it from the item
        // itself.
        val unitText = if (this.invoiceItem.product == null) {
            invoiceItem.unit
        } else {
            this.invoiceItem.product?.unit ?: txt
        }
        binding.amountLayout.helperText = "اگر مقداری وارد نکنید به صورت پیش فرض یک $unitText درنظر گرفته خواهد شد"

        binding.header.headerText =
            this.invoiceItem.product?.name ?: "ویرایش ${this.invoiceItem.name}"
        binding.amountLayout.suffixText = unitText

        // Runs only when the green flag was given and the item has a product.
        this.isGreenInvoice?.let { isGreen ->
            this.invoiceItem.product?.let { product ->
                lifecycle.coroutineScope.launch(Dispatchers.IO) {
                    var basePrice = 0
                    var priceSuffix = ""
                    // The last price set with activate true wins: active 1000 followed by active
                    // 2000 gives 2000. A null price counts as 0.
                    product.prices?.forEach { priceSet ->
                        if (priceSet.activate == true) {
                            basePrice = priceSet.price?.toInt() ?: 0
                            priceSuffix = priceSet.suffix ?: ""
                        }
                    }
                    // Zero means no priced active set was found, so the stored unit price shown
                    // below stays as it is.
                    if (basePrice != 0) {
                        var finalPrice = basePrice
                        if (isGreen) {
                            finalPrice = InvoiceActionsCreator.calculateGreenPrice(basePrice, product.discountPercent.toString()).toInt()
                        }

                        // View writes must run on the main thread. Since onViewCreated also runs
                        // there, this block can only run after the stored unit price has been set
                        // below, so it overwrites that price.
                        withContext(Dispatchers.Main) {
                            val productUnit = product.unit.toString()
                            binding.unitPriceLayout.suffixText = priceSuffix
                            binding.unitPriceLayout.hint = "فی به $priceSuffix"
                            binding.amountLayout.helperText = "اگر مقداری وارد نکنید به صورت پیش فرض یک $productUnit درنظر گرفته خواهد شد"

                            binding.unitPriceInput.setText(finalPrice.toString())
                        }

                    }

                }
            }
        }
        binding.amountInput.setText(this.invoiceItem.quantity.toString())
        // abs shows only the magnitude, so a stored -5000 appears as a delimited 5000.
        binding.unitPriceInput.setText(CurrencyHelp.toBookCurrencyDelimited(abs(invoiceItem.unitPrice)))
        binding.header.binding.confirmButton.setOnClickListener {
            // An empty amount counts as one
            if (binding.amountInput.text.isNullOrEmpty()) {
                binding.amountInput.setText("1")
            }
            if (inputsAreValid()) {
                val quantity = AppHelpers.readDecimalFromInput(binding.amountInput)
                val unitPrice: Long =
                    CurrencyHelp.toBookCurrencyDelimited(binding.unitPriceInput.text.toString())
                listener.onInvoiceItemChanged(invoiceItem.copy(quantity = quantity, unitPrice = unitPrice), itemPosition ?: -1)
                // The sheet closes only after a valid confirm; otherwise it stays open with the
                // field errors shown.
                dialog?.dismiss()
            }
        }

        binding.header.binding.closeButton.setOnClickListener { dialog?.dismiss() }

        binding.amountInput.requestFocus()
    }

    /**
     * Every check runs, so each bad field shows its own error. The only early return is the unit
     * check, and it comes last.
     */
    private fun inputsAreValid(): Boolean {
        var isValid = !amountIsNotValid()

        if (unitPriceIsNotValid()) isValid = false

        // Name and unit are validated only for free items, since product items hide those fields.
        if (this.invoiceItem.product == null) {
            if (nameIsNotValid()) isValid = false
            if (unitIsNotValid()) return false
        }
        return isValid
    }

    private fun nameIsNotValid(): Boolean {
        // Fails if either the visible field is blank after trimming or the copied model name is
        // null or empty.
        if (binding.nameInput.text.toString().trim().isEmpty() || invoiceItem.name.isNullOrEmpty()) {
            binding.nameLayout.error = "نام محصول را وارد کنید"
            return true
        }
        binding.nameLayout.error = ""
        return false
    }

    private fun unitIsNotValid(): Boolean {
        // Fails if either the field or the model unit is empty, mirroring the name check.
        if (binding.unitInput.text.toString().trim().isEmpty() || invoiceItem.unit.isNullOrEmpty()) {
            binding.unitLayout.error = "واحد محصول را وارد کنید"
            return true
        }
        binding.unitLayout.error = ""
        return false
    }

    private fun amountIsNotValid(): Boolean {
        // Only an exact zero fails, written either as an ASCII digit or as the Extended
        // Arabic-Indic digit.
        if (binding.amountInput.text.toString().trim().equals("0") || binding.amountInput.text.toString().trim().equals("\u06f0")) {
            binding.amountLayout.error = "مقدار صفر قابل قبول نیست"
            return true
        }
        return false
    }

    private fun unitPriceIsNotValid(): Boolean {
        if (binding.unitPriceInput.text.toString().trim().isEmpty()) {
            binding.unitPriceLayout.error = "فی را وارد کنید"
            return true
        }
        // Delegates to AppHelpers.checkMinimumAmount with the raw amount and price text; false
        // means the check failed, and the callback lets it put its message on the price field.
        return !(AppHelpers.checkMinimumAmount(
            binding.amountInput.text.toString(),
            binding.unitPriceInput.text.toString(),
            { message -> binding.unitPriceLayout.error = message }
        ))
    }

    /**
     * Fluent builder: each setter returns the same instance, so calls can be chained before build.
     */
    class Builder {
        private lateinit var invoiceItemEdit: InvoiceItemModel
        private var isAlreadyInList: Boolean = false
        private var isGreenInvoice: Boolean? = null
        private var itemPosition: Int? = null
        private lateinit var listener: InvoiceItemsListener

        fun setInvoiceItem(invoiceItem: InvoiceItemModel) = apply { this.invoiceItemEdit = invoiceItem }
        fun setItemPosition(itemPosition: Int) = apply { this.itemPosition = itemPosition }
        fun setListener(listener: InvoiceItemsListener) = apply { this.listener = listener }
        fun setAlreadyInList(isAlreadyInList: Boolean) = apply { this.isAlreadyInList = isAlreadyInList }
        fun setIsGreenInvoice(isGreenInvoice: Boolean) = apply { this.isGreenInvoice = isGreenInvoice }

        fun getInvoiceItem(): InvoiceItemModel = invoiceItemEdit
        fun getItemPosition(): Int? = itemPosition
        fun getListener(): InvoiceItemsListener = listener
        fun getAlreadyInList(): Boolean = isAlreadyInList
        fun getIsGreenInvoice(): Boolean? = isGreenInvoice

        /**
         * Passes the builder itself to the constructor, which reads every value once in init.
         */
        fun build() = EditInvoiceRecordBottomSheet(this)
    }
}
