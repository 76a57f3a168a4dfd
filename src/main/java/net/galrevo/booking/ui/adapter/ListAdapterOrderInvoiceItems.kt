/*
 * Lists the lines of an order invoice and keeps the order total in step with them. The adapter
 * owns its diff rule: the same id means the same row, and equal objects mean no rebind. bind
 * writes name, quantity, unit fee and line total, and shows a price of 0 as an error state. Delete
 * removes the row from the adapter's own list and resubmits it. Each committed list then reaches
 * onCurrentListChanged, which passes it to callback.fragment.calculateTotalPrice. getOrderList
 * turns the current rows into OrderLine values in the same order.
 */
package net.galrevo.booking.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.LayoutOrderInvoiceItemBinding
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.OrderInvoiceItem
import model.OrderLine
import net.galrevo.booking.R
import net.galrevo.booking.ui.catalog.fragments.DialogCallback
import net.galrevo.booking.utilModule.general.addTrailingSpace
import unnamed.formatDecimal
import unnamed.formatLong

/**
 * Order lines for an invoice. invoiceable switches the delete button on and decides how dividers
 * show.
 */
class ListAdapterOrderInvoiceItems(
    val callback: DialogCallback,
    private val invoiceable: Boolean = true,
) : ListAdapter<OrderInvoiceItem, ListAdapterOrderInvoiceItems.ItemViewHolder>(
    object : DiffUtil.ItemCallback<OrderInvoiceItem>() {
        /**
         * Rows are matched by id alone, so an item whose other fields change is animated as an
         * update, not a remove and insert.
         */
        override fun areItemsTheSame(oldItem: OrderInvoiceItem, newItem: OrderInvoiceItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: OrderInvoiceItem, newItem: OrderInvoiceItem) = oldItem == newItem
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LayoutOrderInvoiceItemBinding.inflate(layoutInflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            holder.bind(item)
        }
    }

    inner class ItemViewHolder(val binding: LayoutOrderInvoiceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val TAG = "ItemViewHolder(ListAdapterOrderInvoiceItems)"

        @SuppressLint("SetTextI18n")
        fun bind(item: OrderInvoiceItem) {
            binding.root.apply {
                // Names the outer adapter so the delete listener and divider rule can reach its
                // current list from inside apply.
                val items = this@ListAdapterOrderInvoiceItems
                /**
                 * order item common part (required ui)
                 */
                binding.tvProductName.text = item.name
                val unitUal = item.unit
                binding.tvProductCount.text =
                    ("${item.quantity.formatDecimal().addTrailingSpace()} $unitUal")

                /**
                 * order item price part (optional ui)
                 */
                if (item.price == 0L) {
                    // A price of exactly 0 shows both texts in the error color instead of any
                    // amount.
                    binding.tvFee.text = context.getString(R.string.need_estelam)
                    binding.tvPrice.text = context.getString(R.string.no_price)
                    binding.tvFee.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_error
                        )
                    )
                    binding.tvPrice.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_error
                        )
                    )
                } else {
                    binding.tvFee.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_gray
                        )
                    )
                    binding.tvPrice.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_dark
                        )
                    )
                    // The stored price is divided by 10 with Long division before display, so
                    // 125000 shows 12500 and 12345 shows 1234.
                    binding.tvFee.text =
                        "هر %s %s تومان".format(
                            Locale.US,
                            unitUal,
                            (item.price/10).formatLong()
                        )

                    // The line total multiplies the already divided price by the decimal quantity
                    // and then drops the fraction: 12500 with quantity 2.5 gives 31250, and with
                    // 0.333 gives 4162.
                    binding.tvPrice.text =
                        "${
                            BigDecimal.valueOf(item.price/10)
                                .multiply(item.quantity).toLong().formatLong()
                        }${context.getString(R.string.toman)}"
                }

                /**
                 * order item photo
                 */
                // An order line carries no photo.
                binding.ivAvatar.setImageResource(0)

                /**
                 * edit part
                 */
                binding.btnDelete.setOnClickListener {
                    // The listener removes the item captured at bind time; remove drops the first
                    // element equal to it, and submitList then diffs the shorter copy and fires
                    // onCurrentListChanged.
                    val list = items.currentList.toMutableList()
                    list.remove(item)
                    items.submitList(list)
                }
                /**
                 * Utils
                 */

                binding.btnDelete.isVisible = invoiceable
                if (invoiceable) {
                    binding.divider.visibility = View.VISIBLE
                } else {
                    // Without invoiceable, only the row whose position equals the last index hides
                    // its divider, judged when that row is bound.
                    binding.divider.isVisible = absoluteAdapterPosition != items.getCurrentList().size -1
                }
            }
        }
    }

    /**
     * The lines as the order sends them; the price is passed as stored, not divided by 10.
     */
    fun getOrderList(): MutableList<OrderLine> {
        // Each row becomes an OrderLine of id, quantity and the undivided price, in currentList
        // order; an empty list gives an empty result.
        val list = mutableListOf<OrderLine>()
        currentList.forEach {
            list.add(
                OrderLine(
                    it.id,
                    it.quantity,
                    it.price
                )
            )
        }

        return list
    }

    override fun onCurrentListChanged(
        previousList: MutableList<OrderInvoiceItem>,
        currentList: MutableList<OrderInvoiceItem>
    ) {
        // The total is recalculated after every committed list, deletions included.
        super.onCurrentListChanged(previousList, currentList)
        // Runs after super, with the list just committed, so the fragment totals exactly the rows
        // now shown.
        callback.fragment.calculateTotalPrice(currentList)
    }
}
