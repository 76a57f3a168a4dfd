package net.galrevo.booking.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.LayoutOrderInvoiceItemBinding
import diff.DiffCallbacks
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.OrderItem
import model.OrderLine
import net.galrevo.booking.R
import net.galrevo.booking.ui.catalog.fragments.FragmentCallback
import net.galrevo.booking.utilModule.general.addTrailingSpace
import net.galrevo.booking.utilModule.general.toDelimited

/**
 * Order lines for an invoice. editable switches the delete button on and decides how dividers
 * show.
 */
class ListAdapterOrderInvoiceItems(
    val itemClickListener: OrderItemClickListener,
    private val editable: Boolean = true,
) : ListAdapter<OrderItem, ListAdapterOrderInvoiceItems.ItemViewHolder>(
    DiffCallbacks(25)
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
        fun bind(item: OrderItem) {
            binding.root.apply {
                val items = this@ListAdapterOrderInvoiceItems
                /**
                 * order item common part (required ui)
                 */
                val isCommonItem = item.product == null
                // An item without a product is a common item, and its name and unit come from the
                // item itself.
                binding.tvProductName.text = if (isCommonItem) item.name else item.product!!.name
                val unitUal = if (isCommonItem) item.unit else item.product?.unit
                binding.tvProductCount.text =
                    ("${item.count.toDelimited().addTrailingSpace()} $unitUal")

                /**
                 * order item price part (optional ui)
                 */
                if (item.price == 0L) {
                    // A price of 0 means unpriced. Both fields then show a notice in the error
                    // colour instead of numbers.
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
                    // The stored price is divided by 10 with integer division before display. For
                    // example, 125005 shows as 12,500.
                    binding.tvFee.text =
                        "هر %s %s تومان".format(
                            Locale.US,
                            unitUal,
                            (item.price/10).toDelimited()
                        )

                    // The total is unit price / 10 times count, computed in BigDecimal, then
                    // truncated by toLong. For example, 12500 × 1.5 gives 18750.
                    binding.tvPrice.text =
                        "${
                            BigDecimal.valueOf(item.price/10)
                                .multiply(item.count).toLong().toDelimited()
                        }${context.getString(R.string.toman)}"
                }

                /**
                 * order item photo
                 */
                val photoList = item.product?.photos
                if (photoList?.isNotEmpty() == true) {
                    val errorHandler = CoroutineExceptionHandler { _, exception ->
                        exception.printStackTrace()
                    }
                    // The photo loads on the IO dispatcher. Any exception is only printed, so the
                    // row keeps no photo.
                    CoroutineScope(Dispatchers.IO + errorHandler).launch {
                        StorageDownloadUseCase.downloadCommonInventoryPhoto(item.product!!, itemView) {
                            binding.ivAvatar.background = it
                        }

                    }
                } else {
                    // Clears the image when the product has no photos, so a recycled row drops its
                    // old one.
                    binding.ivAvatar.setImageResource(0)
                }

                /**
                 * edit part
                 */
                binding.btnDelete.setOnClickListener {
                    // The item is removed by equality from a copy, and the copy is submitted.
                    // onCurrentListChanged then recomputes the total.
                    val list = items.currentList.toMutableList()
                    list.remove(item)
                    items.submitList(list)
                    // This cast throws ClassCastException when the listener is not a
                    // FragmentCallback.
                    itemClickListener as FragmentCallback
                }
                itemView.setOnClickListener {
                    itemClickListener as FragmentCallback
                }
                /**
                 * Utils
                 */

                binding.btnDelete.isVisible = editable
                if (editable) {
                    binding.divider.visibility = View.VISIBLE
                } else {
                    // When not editable, the divider is hidden only on the last row.
                    binding.divider.isVisible = absoluteAdapterPosition != items.getCurrentList().size -1
                }
            }
        }
    }

    /**
     * Every item must have a product, otherwise the !! throws for a common item. The price is
     * passed as stored, not divided by 10.
     */
    fun getOrderList(): MutableList<OrderLine> {
        val list = mutableListOf<OrderLine>()
        currentList.forEach {
            list.add(
                OrderLine(
                    it.product!!.id,
                    it.count,
                    it.price
                )
            )
        }

        return list
    }

    override fun onCurrentListChanged(
        previousList: MutableList<OrderItem>,
        currentList: MutableList<OrderItem>
    ) {
        // The total is recalculated after every committed list, deletions included. The listener
        // must be a FragmentCallback.
        super.onCurrentListChanged(previousList, currentList)
        (itemClickListener as FragmentCallback).fragment.calculateTotalPrice(currentList)
    }
}
