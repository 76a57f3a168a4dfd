/*
 * Shows paged stock-movement records for one product. Each ProductRecordEntry row gets an optional
 * date header, a title and subtitle built from the product name, partner, bill or book, a unit
 * price, the quantity without its sign, and green or red styling chosen by the sign of the amount.
 * The adapter holds two lateinit fields, the product and the click listener, which callers must
 * assign (through parentProduct or product, and setListener) before rows bind or are clicked. Rows
 * are matched by detail id and compared with equals.
 */
package net.galrevo.booking.ui.adapter

import unnamed.formatDate
import unnamed.parseIsoDateTime
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.databinding.ProductRecordBinding
import net.galrevo.booking.entities.Product
import net.galrevo.booking.entities.ProductRecordEntry
import net.galrevo.booking.utilModule.general.addTrailingSpace
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.shouldThisRecordHaveTitle
import net.galrevo.booking.utilModule.general.visible
import java.math.BigDecimal

class AdapterPagingProductRecords :
    PagingDataAdapter<ProductRecordEntry, ProductRecordViewHolder>(DIFF_UTIL_CALLBACK) {
    val TAG = "AdapterPagingProductRecords"

    /**
     * Read only when a row is clicked, so a click before setListener throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onProductRecordClickListener: ProductRecordClickListener

    /**
     * Read through holder.adapter.product on every bind, so it must be assigned before the first
     * row binds.
     */
    lateinit var product: Product

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductRecordViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ProductRecordBinding.inflate(inflater, parent, false)
        return ProductRecordViewHolder(this, binding)
    }

    fun setListener(listener: ProductRecordClickListener) {
        this.onProductRecordClickListener = listener
    }

    override fun onBindViewHolder(
        holder: ProductRecordViewHolder,
        position: Int
    ) {
        // A null item, such as an unloaded placeholder, skips binding entirely.
        val item: ProductRecordEntry =
            getItem(position) ?: return
        // shouldThisRecordHaveTitle decides this from the whole loaded snapshot together with this
        // position, not from the item alone.
        val showTitle = shouldThisRecordHaveTitle(snapshot().items, position)
        val detail = item.detail
        //set detail header
        if (showTitle) {
            // Both branches set the header and the divider, because views are recycled. Each row
            // therefore ends up showing either the date header or the divider, never a stale mix.
            val date =
                detail.date.parseIsoDateTime().formatDate()
            holder.binding.header.headerText.text = date
            holder.binding.header.headerRoot?.visible()
            holder.binding.divider.gone()
        } else {
            holder.binding.header.headerRoot.gone()
            holder.binding.divider.visible()
        }
        val product = holder.adapter.product
        val partner = item.partner
        val bill = item.bill
        val book = item.book
        holder.binding.apply {
            // The branches are checked in order. Rows with a bill split on the result of M(bill).
            // Rows without a bill pick a text by the amount, and an amount of zero or less falls
            // to the last branch.
            titleText.text = when {
                bill != null && com.bumptech.glide.work.impl.M(bill) -> "${product.name} \u0641\u0631\u0648\u0634 \u0628\u0647 ${partner?.name}"
                bill != null -> "${product.name} \u062e\u0631\u06cc\u062f \u0627\u0632 ${partner?.name}"
                detail.amount > BigDecimal.ZERO -> "${product.name} \u0648\u0631\u0648\u062f \u0628\u0647 \u0627\u0646\u0628\u0627\u0631"
                else -> "${product.name} \u062e\u0631\u0648\u062c \u0627\u0632 \u0627\u0646\u0628\u0627\u0631"
            }
            // A bill row's subtitle joins a prefix chosen by q.M(bill), the partner name (empty if
            // there is no partner) plus a trailing space, and the book title (empty if there is no
            // book). Other rows show detail.description as it is.
            subtitleText.text = when {
                bill != null -> "${if (androidx.work.impl.q.M(bill)) "\u0641\u0631\u0648\u0634 \u0628\u0647 " else "\u062e\u0631\u06cc\u062f \u0627\u0632 "}${(partner?.name ?: "").addTrailingSpace()}\u062f\u0631 \u062f\u0641\u062a\u0631 ${book?.title ?: ""}"
                else -> detail.description
            }
            // price is stored in rials and shown in tomans
            val price = com.bumptech.glide.d_2.g(detail.priceRials / 10)
            // The price shown has already been divided by 10, so a priceRials of 50000 appears as
            // 5000.
            priceText.text = "\u0641\u06cc ${price} \u062a\u0648\u0645\u0627\u0646"
            // The sign is dropped from the text and carried by color and arrow instead, so an
            // amount of -3 shows as 3 in red with the up arrow.
            val amount = com.bumptech.glide.d_2.h(detail.amount.abs())
            amountText.text = amount
            // Zero is not incoming, so a zero amount gets the red styling, matching the title's
            // last branch.
            val isIncoming = detail.amount > BigDecimal.ZERO
            // Colors and drawables come from the application context rather than from the row's
            // own context.
            val context = App.appContext()!!
            // Both branches set the same properties (circle background, tint, two text colors,
            // arrow drawable), so a recycled row never keeps the other direction's style.
            arrowIcon.apply {
                if (isIncoming) {
                    iconCircle.background =
                        ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.bg_rounded_circle_green,
                            null
                        )
                    iconCircle.setColorFilter(
                        ContextCompat.getColor(context, R.color.green_500)
                    )
                    amountText.setTextColor(ContextCompat.getColor(context, R.color.green_700))
                    titleText.setTextColor(ContextCompat.getColor(context, R.color.green_700))
                    setImageDrawable(
                        ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.ic_arrow_down_green,
                            null
                        )
                    )
                } else {
                    iconCircle.background =
                        ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.bg_rounded_circle_red,
                            null
                        )
                    iconCircle.setColorFilter(
                        ContextCompat.getColor(context, R.color.red_500)
                    )
                    amountText.setTextColor(ContextCompat.getColor(context, R.color.red_700))
                    titleText.setTextColor(ContextCompat.getColor(context, R.color.red_700))
                    setImageDrawable(
                        ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.ic_arrow_up_red,
                            null
                        )
                    )
                }
            }
        }
        // The listener field is read when the row is clicked, not when it binds.
        holder.itemView.setOnClickListener {
            holder.adapter.onProductRecordClickListener.onProductRecordSelected(item)
        }
    }

    /**
     * Reads and writes the same product field, so assigning either one is enough.
     */
    var parentProduct: Product
        get() = product
        set(product) {
            this.product = product
        }

    companion object {
        private val DIFF_UTIL_CALLBACK = object : DiffUtil.ItemCallback<ProductRecordEntry>() {
            override fun areItemsTheSame(
                oldItem: ProductRecordEntry,
                newItem: ProductRecordEntry
            ): Boolean {
                // Identity is the detail id, so an edited record keeps its row.
                return oldItem.detail.id == newItem.detail.id
            }

            override fun areContentsTheSame(
                oldItem: ProductRecordEntry,
                newItem: ProductRecordEntry
            ): Boolean {
                // Contents compare with ProductRecordEntry's equals, so any difference it detects
                // rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
