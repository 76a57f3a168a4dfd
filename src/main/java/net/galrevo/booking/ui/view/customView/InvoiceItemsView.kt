package net.galrevo.booking.ui.view.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import databinding.LayoutInvoiceItemsViewBinding
import java.math.BigDecimal
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.CurrencyHelp
import unnamed.InvoiceItem
import unnamed.NewInvoiceItemDto

/**
 * The legacy invoice form's rows (ActivityInvoice): a row is typed into the add-item fields
 * (product name, amount, unit price in the book's currency, unit) and added with the add button;
 * the added rows are listed above the fields with the invoice total. A row whose name is a saved
 * product is sent as that product (InvoiceItem), any other as a new product (NewInvoiceItemDto).
 */
class InvoiceItemsView : LinearLayout {

    /** One added row; productId is null for a product that does not exist yet. */
    private data class Row(
        val productId: String?,
        val name: String,
        val unit: String,
        val amount: BigDecimal,
        val unitPriceInRials: Long,
        val discount: Long = 0L,
    ) {
        val price: Long get() = amount.multiply(BigDecimal.valueOf(unitPriceInRials)).toLong() - discount
    }

    val binding: LayoutInvoiceItemsViewBinding = LayoutInvoiceItemsViewBinding.inflate(LayoutInflater.from(context), this)
    private val rows = mutableListOf<Row>()
    private lateinit var listener: InvoiceItemsListener
    private var currencySymbol = ""
    private var isGreenTheme = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        orientation = VERTICAL
    }

    fun initialize(
        activity: AppCompatActivity,
        fragmentManager: FragmentManager,
        currencySymbol: String,
        isGreenTheme: Boolean,
        listener: InvoiceItemsListener,
    ) {
        this.currencySymbol = currencySymbol
        this.isGreenTheme = isGreenTheme
        this.listener = listener
        binding.btnAddItem.setOnClickListener {
            activity.lifecycleScope.launch { addTypedItem() }
        }
        showRows()
    }

    /** The rows of a saved invoice (edit mode), in line order; each is kept as its saved product. */
    fun setInvoiceItems(items: List<InvoiceItem>) {
        rows.clear()
        items.sortedBy { it.lineNumber }.forEach {
            rows.add(Row(it.productId, "", "", it.amount, it.unitPrice, it.discount))
        }
        showRows()
    }

    fun clearForm() {
        rows.clear()
        clearFields()
        showRows()
    }

    /** At least one row; otherwise the validation text says so. */
    fun isInvoiceItemsValid(): Boolean {
        val valid = rows.isNotEmpty()
        binding.layoutAddNewItem.tvValidation.text =
            if (valid) "" else context.getString(R.string.error_tv_product_name_is_empty)
        return valid
    }

    /** The sum of the rows in rials (amount × unit price − discount). */
    fun calculateTotalPrice(): Long = rows.sumOf { it.price }

    fun getInvoiceItems(): List<InvoiceItem> = rows.mapIndexedNotNull { i, row ->
        row.productId?.let { InvoiceItem(it, row.amount, row.unitPriceInRials, i + 1, row.discount) }
    }

    fun getNewInvoiceItems(): List<NewInvoiceItemDto> = rows.mapIndexedNotNull { i, row ->
        if (row.productId != null) null
        else NewInvoiceItemDto(row.name, row.unit, row.amount, row.unitPriceInRials, i + 1, row.discount, null)
    }

    /** Adds the typed row when its name, amount and price are given. */
    private suspend fun addTypedItem() {
        val fields = binding.layoutAddNewItem
        val name = fields.etProductName.text?.toString()?.trim().orEmpty()
        val amount = fields.etAmount.text?.toString()?.trim()?.toBigDecimalOrNull()
        val priceText = fields.etUnitPrice.text?.toString()?.trim().orEmpty()
        if (name.isEmpty() || amount == null || priceText.isEmpty()) {
            fields.tvValidation.text = context.getString(R.string.error_tv_product_name_is_empty)
            return
        }
        val unitPrice = CurrencyHelp.toBookCurrencyDelimited(priceText)
        val product = listener.findProducts(name).firstOrNull { it.product.name == name }?.product
        rows.add(
            Row(
                productId = product?.id?.toHexString(),
                name = name,
                unit = product?.unit ?: fields.unitACTV.text?.toString()?.trim().orEmpty(),
                amount = amount,
                unitPriceInRials = unitPrice,
            )
        )
        fields.tvValidation.text = ""
        clearFields()
        showRows()
    }

    private fun clearFields() {
        with(binding.layoutAddNewItem) {
            etProductName.text?.clear()
            etAmount.text?.clear()
            etUnitPrice.text?.clear()
            unitACTV.text?.clear()
        }
    }

    private fun showRows() {
        binding.llInvoiceItems.removeAllViews()
        rows.forEach { row ->
            binding.llInvoiceItems.addView(TextView(context).apply {
                text = "${row.name}  ${row.amount.toPlainString()} ${row.unit}  " +
                    "${CurrencyHelp.toBookCurrencyDelimited(row.price)} $currencySymbol"
            })
        }
        binding.tvTotalPrice.text = "${CurrencyHelp.toBookCurrencyDelimited(calculateTotalPrice())} $currencySymbol"
    }
}
