/*
 * Renders order items in a RecyclerView: product name, rate with unit, a price worked out from
 * rate and unit price, an optional stock line, a photo, and seller edit and delete controls.
 * onCreateViewHolder hands the adapter itself to each holder, and bind reads its userRole,
 * editable flag, listener and currentList. Stock and photo loading run in coroutines launched on
 * the main dispatcher, and a stock lookup still pending is cancelled when the holder is bound
 * again. Delete submits a copy of the list without the row's item and passes that copy to the
 * listener.
 */
package net.galrevo.booking.ui.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.d_2
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import databinding.OrderItemBinding
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.addRipple
import net.galrevo.booking.utilModule.general.addTrailingSpace
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.removeBackground
import net.galrevo.booking.utilModule.general.visible
import model.OrderItem
import listener.NotifItemClickListener

/**
 * userRole is compared with the literal "seller", and editable is read on every bind, so these two
 * values decide which controls and texts each row shows.
 */
@SuppressLint("NotifyDataSetChanged")
class ListAdapterOrderItems(
    private val listener: NotifItemClickListener<OrderItem>,
    val userRole: String,
    private var editable: Boolean
) : ListAdapter<OrderItem, ListAdapterOrderItems.ItemViewHolder>(diffUtil) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * The holder gets the adapter so it can read role, editable flag, listener and currentList
     * when it binds, not only when it is created.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ) = ItemViewHolder(
        this,
        OrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    class ItemViewHolder(
        private val adapter: ListAdapterOrderItems, val binding: OrderItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val TAG = "ItemViewHolder(ListAdapterOrderItems)"
        private val context = binding.root.context
        // Holders are recycled, so bind cancels this job first; otherwise a late lookup for an
        // earlier item could write its stock into the new row.
        private var stockJob: Job? = null

        // Picks one of three messages by the sign of stockCount. For example, -3 shows the
        // formatted 3 and the unit as a shortage in red, and 5 shows the formatted 5 and the unit
        // in the primary colour.
        fun setStockCount(stockCount: BigDecimal, item: OrderItem) {
            // compareTo ignores scale, so 0.00 also counts as zero here, which equals would not
            // do.
            if (stockCount.compareTo(BigDecimal.ZERO) == 0) {
                binding.textStock.text = "موجودی صفر است"
                binding.textStock.setTextColor(
                    ContextCompat.getColor(context, R.color.red_600)
                )
            } else if (stockCount < BigDecimal.ZERO) {
                binding.textStock.text = "${d_2.h(stockCount.abs())} ${item.product.unit} کسری موجودی دارید!"
                binding.textStock.setTextColor(
                    ContextCompat.getColor(context, R.color.red_600)
                )
            } else {
                binding.textStock.text = "${d_2.h(stockCount)} ${item.product.unit} موجودی دارید"
                binding.textStock.setTextColor(
                    ContextCompat.getColor(context, R.color.primary_500)
                )
            }
        }

        fun bind(item: OrderItem) {
            val view = itemView

            // Set the product name
            binding.textName.text = item.product.name

            // Display the rate of the product
            val concatenatedRate = "${addTrailingSpace(d_2.h(item.rate))}${item.product.unit}"
            binding.textRate.text = concatenatedRate

            // Set the stock count
            // Determine if the user is a seller and if the adapter is editable
            val isSeller = adapter.userRole == "seller"
            stockJob?.cancel()

            if (isSeller && adapter.editable && !item.product.isDeleted) {
                // The text is emptied before the lookup so the previous row's stock is not shown
                // while it runs, and it stays empty if the result is null.
                binding.textStock.text = ""
                binding.textStock.visible()

                // A failing stock lookup is logged here instead of propagating. A null result
                // leaves the stock text empty.
                val exceptionHandler = CoroutineExceptionHandler { _, throwable -> Log.e(TAG, "Stock count error: ${throwable.message}") }

                // The scope uses the main dispatcher, so setStockCount updates the views on the
                // main thread once checkStockCount returns.
                stockJob = CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
                    val stockCount = checkStockCount(item, adapter)
                    if (stockCount != null) setStockCount(stockCount, item)
                }
            } else {
                // Otherwise clear and hide the stock count text
                binding.textStock.text = ""
                binding.textStock.gone()
            }

            // Set the price of the product
            if (item.product.isDeleted) {
                binding.textPrice.text = "این محصول از انبار شما حذف شده"
                binding.textPrice.setTextColor(ContextCompat.getColor(view.context, R.color.red_600))
                binding.textUnitPrice.text = ""
            } else {
                if (item.price != null) {
                    val itemPriceLong: Long = item.price!!.toLong()
                    // Price is rate times unit price, divided by 10 at the product's scale with
                    // HALF_EVEN. For example, rate 2 and price 15000 give 30000 and then 3000, and
                    // rate 1.5 and price 15 give 22.5 and then 2.2.
                    val calculatedPrice = item.rate * BigDecimal(itemPriceLong)
                    val finalPrice = calculatedPrice.divide(BigDecimal(10), RoundingMode.HALF_EVEN)

                    // A small price can round to zero: with rate 1 and price 5, 5 divided by 10 at
                    // scale 0 rounds half-even to 0, so the need_price text is shown.
                    if (finalPrice.compareTo(BigDecimal.ZERO) == 0) {
                        binding.textPrice.text = view.context.getString(R.string.need_price)
                        binding.textPrice.setTextColor(ContextCompat.getColor(view.context, R.color.red_600))
                    } else {
                        val concatenatedPrice = "${d_2.h(finalPrice)}${
                            view.context.getString(R.string.toman)
                        }"

                        binding.textPrice.text = concatenatedPrice
                        binding.textPrice.setTextColor(
                            ContextCompat.getColor(
                                view.context, R.color.text_dark
                            )
                        )
                    }
                    // Integer division truncates the per-unit figure, so a price of 15005 shows
                    // 1500.
                    val concatenatedPricePerUnit = "هر ${item.product.unit}: ${
                        d_2.g(itemPriceLong / 10)
                    } تومان"
                    binding.textUnitPrice.text = concatenatedPricePerUnit
                } else {
                    // With no price, both the total line and the per-unit line show a
                    // missing-price message.
                    binding.textPrice.text = view.context.getString(R.string.need_price)
                    binding.textPrice.setTextColor(ContextCompat.getColor(view.context, R.color.red_600))
                    binding.textUnitPrice.text = "بدون قیمت!"
                }
            }

            // Load the product photo
            if (!item.product.images.isNullOrEmpty()) {
                // The log line names the row position, product name and first image, which the
                // isNullOrEmpty check above guarantees exists.
                val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                    run {
                        Log.e(
                            TAG,
                            "Photo Error Handler at item $absoluteAdapterPosition - ${item.product.name} - ${item.product.images!!.first()}\nException: ${throwable.message}"
                        )
                        throwable.printStackTrace()
                    }
                }

                // No reference to this job is kept, so unlike the stock lookup it is not cancelled
                // when the holder is bound again.
                CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
                    loadPhotos(adapter, item, view, this@ItemViewHolder)
                }
            } else {
                // Resource 0 clears the image, so a recycled row does not keep the previous
                // product's photo.
                binding.imageProduct.setImageResource(0)
            }

            // Handle edit and delete options
            if (adapter.editable && adapter.userRole == "seller") {
                binding.buttonDelete.visibility = View.VISIBLE
                binding.buttonEdit.visibility = View.VISIBLE
            } else {
                binding.buttonDelete.visibility = View.GONE
                binding.buttonEdit.visibility = View.GONE
            }
            // Only an editable row seen by a seller gets the ripple; other rows have their
            // background removed.
            if (adapter.editable && adapter.userRole == "seller") addRipple(binding.parent)
            else removeBackground(binding.parent)
            if (adapter.editable) {
                binding.divider.visibility = View.VISIBLE
                // In editable mode the listener is set for every role, but a click reaches the
                // listener only for a seller.
                itemView.setOnClickListener { view ->
                    if (adapter.userRole == "seller") {
                        val itemPosition = absoluteAdapterPosition
                        adapter.listener.onItemSelected(item)
                    }
                }
                binding.buttonDelete.setOnClickListener { view ->
                    val updatedList = adapter.currentList.toMutableList()
                    // remove drops the first element equal to item, so the result depends on how
                    // OrderItem defines equality.
                    updatedList.remove(item)
                    // submitList gets a new list instance, which ListAdapter compares with the old
                    // one through diffUtil before it updates the rows.
                    adapter.submitList(updatedList)
                    adapter.listener.onListChanged(updatedList)
                }
            } else {
                // When the list is not editable, the divider is hidden only under the last row.
                binding.divider.visibility = if (absoluteAdapterPosition == adapter.currentList.size - 1) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }
}
