/*
 * Lists the items of a shared invoice in a RecyclerView with the same row layout as the product
 * invoice list, diffing submitted lists with ItemDiffCallback and passing each committed list to
 * the listener. Each row shows the product name, or a fixed label for a deleted product, the
 * amount with unit, the total price in the book currency and the product's first photo, fetched on
 * a Default coroutine and handed to PhotoHelpers.loadProductImage. The delete button is hidden on
 * every row and the divider on the last row only.
 */
package net.galrevo.booking.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.addTrailingSpace
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import unnamed.InvoiceProductItemBinding
import unnamed.ItemDiffCallback
import unnamed.SharedInvoiceItem
import unnamed.SharedInvoiceItemListener
import unnamed.formatDecimal
import androidx.recyclerview.widget.ListAdapter as DiffListAdapter

class ListAdapterSharedInvoiceItem(
    itemClickListener: SharedInvoiceItemListener
) : DiffListAdapter<SharedInvoiceItem, ListAdapterSharedInvoiceItem.ItemViewHolder>(ItemDiffCallback(24)) {

    private val itemClickListener: SharedInvoiceItemListener? = itemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inf = LayoutInflater.from(parent.context)
        val binding = InvoiceProductItemBinding.inflate(inf, parent)
        return ItemViewHolder(binding)
    }

    override fun onCurrentListChanged(
        previousList: MutableList<SharedInvoiceItem>,
        currentList: MutableList<SharedInvoiceItem>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        itemClickListener?.onListChanged(currentList)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.bind(item)
    }

    inner class ItemViewHolder(val binding: InvoiceProductItemBinding) : RecyclerView.ViewHolder(binding.rootView) {

        val TAG = "ItemViewHolder(ListAdapterSharedInvoiceItem)"

        @SuppressLint("SetTextI18n")
        fun bind(item: SharedInvoiceItem) {

            val view = this.itemView
            binding.apply {

                // A null product shows "-", and a deleted product shows a fixed label in place of
                // its name.
                tvProductName.text = item.product?.let {
                    if (it.isDeleted) "( بایگانی شده)"
                    else it.name
                } ?: "-"

                val count = item.amount.abs().formatDecimal().addTrailingSpace()
                // With no product the unit is empty, so only the formatted amount and its trailing
                // space appear.
                tvProductCount.text = "$count${item.product?.unit ?: ""}"

                // Same arithmetic as the product invoice row: unitPrice 2000 and amount 0.75 give
                // 1500, and any fraction is dropped.
                val finalPrice = (BigDecimal.valueOf(item.unitPrice).multiply(item.amount)).longValue()
                tvPrice.text = ("%s %s").format(
                    Locale.US,
                    CurrencyHelp.toBookCurrencyDelimited(finalPrice),
                    CurrencyHelp.bookCurrencySymbol
                )

                val product = item.product
                if (product?.photos?.isNotEmpty() == true) {
                    // The launched job is not stored; both PhotoHelpers calls are made from this
                    // Default-dispatched coroutine, and SharedInvoicePhotoErrorHandler receives
                    // anything they throw.
                    CoroutineScope(
                        Dispatchers.Default + SharedInvoicePhotoErrorHandler(
                            CoroutineExceptionHandler,
                            this@ItemViewHolder,
                            product
                        )
                    ).launch {
                        PhotoHelpers.getProductPhoto(product.photos.first())
                            .also { PhotoHelpers.loadProductImage(it, ivAvatar, view, product) }
                    }
                } else {
                    ivAvatar.setImageResource(0)
                }


                // Removes the item by equality from a copy of the list and resubmits it; the
                // button is hidden further down, so this only runs if it is shown again.
                btnDelete.setOnClickListener { view ->
                    val newList = currentList.toMutableList()
                    newList.remove(item)
                    submitList(newList)
                    itemClickListener?.onRemoveClick(view, item)
                }
                view.setOnClickListener {
                    itemClickListener?.onItemClick(it, item)
                }

                btnDelete.isVisible = false
                // Hides the divider only on the last row, e.g. with 3 items positions 0 and 1 show
                // it and position 2 does not.
                divider.isVisible = absoluteAdapterPosition != this@ListAdapterSharedInvoiceItem.currentList.size - 1

            }
        }


    }

}
