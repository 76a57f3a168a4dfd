/*
 * Binds shared-invoice product rows in a diffing RecyclerView list. Each row shows the name,
 * quantity, unit price, an optional discount with its percentage and the net total, dims archived
 * products, and fetches a photo on a background coroutine. Row taps go to the click listener as
 * ITEM_CLICK. When editable is true, delete taps resubmit the list without that item, and
 * SharedInvoiceItemDiffCallback diffs the new list against the old one.
 */
package net.galrevo.booking.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.BigDecimal.valueOf
import java.math.RoundingMode.HALF_UP
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.isNotZeroOrNUll
import unnamed.InvoiceClickListener
import unnamed.InvoiceProductItemBinding
import unnamed.SharedInvoiceItem2
import unnamed.SharedInvoiceItemDiffCallback
import unnamed.formatDecimal
import androidx.recyclerview.widget.ListAdapter as DiffListAdapter

/**
 * editable only gates the delete button; row clicks reach itemClickListener either way.
 */
class ListAdapterShowProductSharedInvoice (
    val itemClickListener: InvoiceClickListener,
    private val editable: Boolean = true
) : DiffListAdapter<SharedInvoiceItem2, ListAdapterShowProductSharedInvoice.ItemViewHolder>(SharedInvoiceItemDiffCallback()) {

    inner class ItemViewHolder(val binding: InvoiceProductItemBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        val TAG = "ItemViewHolder(ListAdapterShowProductSharedInvoice)"
        private fun onItemClicked(item: SharedInvoiceItem2, view: View) {
            itemClickListener.someInteractionFromViewHolder(
                InvoiceClickType.ITEM_CLICK,item,view
            )
        }
        private fun onDeleteClicked(item: SharedInvoiceItem2, view: View) {
            // Submits a copy of currentList with the first item equal to this one removed, so the
            // diff animates the row away; the listener is not told, so only this adapter's list
            // changes.
            submitList(currentList.toMutableList().apply { remove(item) })
        }

        /**
         * Archived products are drawn at half opacity on these four views; all others are drawn at
         * full opacity.
         */
        private fun setItemTransparency(isDeleted: Boolean) {
            val alphaValue = if (isDeleted) 0.5f else 1.0f

            binding.tvProductName.alpha = alphaValue
            binding.ivAvatar.alpha = alphaValue
            binding.tvPrice.alpha = alphaValue
            binding.tvProductCount.alpha = alphaValue
        }

        fun bind(item: SharedInvoiceItem2) {
            val view = this.itemView
            setItemTransparency(item.product.deleted)
            if (item.discount.isNotZeroOrNUll()) {
                // The percentage is the discount per unit over the unit price: discount 1500,
                // unitPrice 10000 and amount 3 give 1500/10000 = 0.15, then /3 = 0.05, then ×100 =
                // 5.0, which the ##0.# pattern shows as 5. unitPrice and amount must be non-zero,
                // since BigDecimal.divide throws on a zero divisor.
                val discountPercentage: BigDecimal = valueOf(item.discount).divide(
                    valueOf(item.unitPrice), 10, HALF_UP
                ).divide(item.amount.abs(), 10, HALF_UP).multiply(BigDecimal(100))
                val displayValue: BigDecimal = discountPercentage.setScale(1, HALF_UP)
                // Locale.US keeps the decimal separator a dot whatever the device locale.
                val formatter : DecimalFormat = DecimalFormat( "##0.#", DecimalFormatSymbols(Locale.US))
                val formattedNumber = formatter.format(displayValue)
                binding.discountGroup.visibility = View.VISIBLE

                binding.tvProductDiscountPercent.text = "تخفیف $formattedNumber%"
                binding.tvProductDiscount.text =
                    "${CurrencyHelp.toBookCurrencyDelimited(item.discount)} ${CurrencyHelp.getBookCurrencySymbol()}"
            } else {
                binding.discountGroup.visibility = View.GONE
            }

            val productName = item.product.name
            
            binding.tvProductName.setTextColor(
                binding.rootView.context.getColor(
                    if( item.product.deleted ) R.color.text_gray
                    else R.color.text_dark
                )
            )
            
            // Archived products get an archived label after the name in addition to the grey
            // colour.
            binding.tvProductName.text = if( item.product.deleted)
                "$productName(بایگانی شده)" else productName
            binding.tvProductCount.text =
                "${item.amount.abs().formatDecimal()} ${item.product.unit} "
            binding.tvProductPrice.text =
                "فی ${CurrencyHelp.toBookCurrencyDelimited(item.unitPrice)} ${CurrencyHelp.getBookCurrencySymbol()}"
            // toLong drops the fractional part: unitPrice 10000 × amount 2.5 = 25000, and minus a
            // discount of 1500 gives a net of 23500. Both operands are taken as absolute values,
            // so a negative amount still shows a positive total.
            val totalPrice: Long = valueOf(item.unitPrice).multiply(item.amount).toLong()
            val netPrice = abs(totalPrice) - abs(item.discount)
            binding.tvTotalPrice.text = CurrencyHelp.toBookCurrencyDelimited(netPrice) + " " + CurrencyHelp.getBookCurrencySymbol()

            val photo = item.product
            if ( photo.photo?.isNotEmpty() == true ) {
                val errorHandler = CoroutineExceptionHandler { _, exception ->
                    exception.printStackTrace()
                }
                // A new scope is created on each bind on the IO dispatcher; failures are only
                // printed and never reach the caller.
                CoroutineScope(Dispatchers.IO + errorHandler).launch {
                    bindSharedInvoicePicture(
                        photo, this@ItemViewHolder, view
                    )
                }
            } else binding.ivAvatar.setImageResource(0)


            // The listener is installed on every bind and checks editable at click time.
            binding.btnDelete.setOnClickListener {
                if (editable) onDeleteClicked(
                    item, it
                )
            }
            view.setOnClickListener {
                onItemClicked(item,it)
            }
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) : ItemViewHolder {
        val binding = InvoiceProductItemBinding
            .inflate(LayoutInflater.from(parent.context),parent)
        return ItemViewHolder(binding)
    }
    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int
    ) = getItem(position)?.let{
        holder.bind(it)
    } ?: Unit
    override fun onCurrentListChanged(
        previousList: List<SharedInvoiceItem2>,
        currentList: List<SharedInvoiceItem2>
    ) {
        super.onCurrentListChanged(previousList, currentList)
    }
}
