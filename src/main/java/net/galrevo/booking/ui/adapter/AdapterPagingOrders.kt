/*
 * Binds paged order rows: a PagingDataAdapter takes pages of InAppOrder, inflates one
 * model_in_app_order row per item and fills it with the order number, the other party's business
 * or personal name, a price or pending message, and icons and colors that depend on the viewer's
 * role. Each row's click goes back through the holder's adapter reference to the listener given at
 * construction. DIFF_UTIL_CALLBACK matches rows by order id and rebinds a row when any compared
 * field changes.
 */
package net.galrevo.booking.ui.adapter

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import net.galrevo.booking.R
import net.galrevo.booking.databinding.ModelInAppOrderBinding
import net.galrevo.booking.entities.InAppOrder
import unnamed.OrderStatus
import unnamed.formatLong
import net.galrevo.booking.utilModule.general.addTrailingSpace
import net.galrevo.booking.utilModule.general.change98to0

class AdapterPagingOrders(val itemClickListener: OrderItemClickListener) :
    PagingDataAdapter<InAppOrder, OrderViewHolder>(DIFF_UTIL_CALLBACK) {
    val TAG = "AdapterPagingOrders"
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.model_in_app_order, parent, false)
        // The view is inflated with attachToRoot false, because RecyclerView attaches it itself,
        // and then bound to its generated binding.
        val binding = ModelInAppOrderBinding.bind(view)
        return OrderViewHolder(this, binding)
    }

    override fun onBindViewHolder(
        holder: OrderViewHolder,
        position: Int
    ) {
        // getItem gives null for a placeholder that is not loaded yet, and then the row is left as
        // it was.
        val orderInApp: InAppOrder? = getItem(position)
        if (orderInApp != null) {
            val itemView = holder.itemView
            holder.binding.apply {
                tvBadge.text = orderInApp.state.title
                ivBadgeVisited.visibility = if (orderInApp.showBadge) View.VISIBLE else View.GONE
                val businessName = orderInApp.otherParty.businessName
                // With a business name, the first line reads "number - businessName" and the
                // second line shows the person's name. Without one, the first line uses the
                // person's name and the second shows the phone number, with orEmpty turning a null
                // number into an empty string before change98to0.
                if (!businessName.isNullOrEmpty()) {
                    tvBusinessName.text = SpannableString.valueOf(
                        SpannableStringBuilder().append(orderInApp.number).append(" - ")
                            .append(orderInApp.otherParty.businessName)
                    )
                    tvPartnerName.text = orderInApp.otherParty.name
                } else {
                    tvBusinessName.text = SpannableString.valueOf(
                        SpannableStringBuilder().append(orderInApp.number).append(" - ")
                            .append(orderInApp.otherParty.name)
                    )
                    tvPartnerName.text = orderInApp.otherParty.phoneNumber.orEmpty().change98to0()
                }
                // price is stored in rials and shown in tomans
                val priceText = if (orderInApp.totalPrice != 0L && orderInApp.totalPriceIsFinalized) {
                    (orderInApp.totalPrice / 10).formatLong()
                        .addTrailingSpace() + "\u062a\u0648\u0645\u0627\u0646"
                } else if (orderInApp.state == OrderStatus.PENDING) {
                    // This branch is reached only when the price is zero or not finalized, so a
                    // finalized non-zero price always wins over the pending message. Each of the
                    // two roles gets its own fixed text, and any other role gets "---".
                    when (orderInApp.visitorRole) {
                        "seller" -> "\u0646\u06cc\u0627\u0632 \u0628\u0647 \u062a\u0639\u06cc\u06cc\u0646 \u0642\u06cc\u0645\u062a"
                        "buyer" -> "\u062a\u0639\u06cc\u06cc\u0646 \u0642\u06cc\u0645\u062a \u062e\u0648\u0627\u0647\u062f \u0634\u062f"
                        else -> "---"
                    }
                } else {
                    ""
                }
                // Example: a finalized totalPrice of 250000 gives 25000, which is formatted and
                // followed by the fixed suffix. A price of 0 on a PENDING order viewed as buyer
                // gives the buyer message. A price of 0 on a non-pending order gives empty text.
                tvPrice.text = priceText
                // Only "seller" shows the red icon and only "buyer" shows the green one, so any
                // other role hides both.
                ivIconRed.visibility =
                    if (orderInApp.visitorRole == "seller") View.VISIBLE else View.GONE
                ivIconGreen.visibility =
                    if (orderInApp.visitorRole == "buyer") View.VISIBLE else View.GONE
                // The color follows the same first test as the price text. When that test fails,
                // the role picks red or green even for a non-pending order whose price text is
                // empty.
                tvPrice.setTextColor(
                    if (orderInApp.totalPrice != 0L && orderInApp.totalPriceIsFinalized) {
                        ContextCompat.getColor(itemView.context, R.color.text_dark)
                    } else if (orderInApp.visitorRole == "seller") {
                        ContextCompat.getColor(itemView.context, R.color.red_700)
                    } else if (orderInApp.visitorRole == "buyer") {
                        ContextCompat.getColor(itemView.context, R.color.green_700)
                    } else {
                        ContextCompat.getColor(itemView.context, R.color.text_dark)
                    }
                )
                // The listener is set again on every bind and captures this order, so a recycled
                // view reports the item it currently shows.
                itemView.setOnClickListener {
                    holder.adapter.itemClickListener.onItemClick(orderInApp)
                }
            }
        }
    }

    companion object {
        private val DIFF_UTIL_CALLBACK = object : DiffUtil.ItemCallback<InAppOrder>() {
            override fun areItemsTheSame(
                oldItem: InAppOrder,
                newItem: InAppOrder
            ): Boolean {
                // Row identity rests on the order id alone, so an order whose fields change keeps
                // its position and is only rebound.
                return oldItem.id == newItem.id
            }

            // Every field shown in the row is compared, so a change to any of them triggers a
            // rebind.
            override fun areContentsTheSame(
                oldItem: InAppOrder,
                newItem: InAppOrder
            ): Boolean {
                return oldItem.totalPrice == newItem.totalPrice &&
                        oldItem.visitorRole == newItem.visitorRole && (
                        oldItem.showBadge == newItem.showBadge) &&
                        oldItem.state == newItem.state &&
                        oldItem.number == newItem.number &&
                        oldItem.totalPriceIsFinalized == newItem.totalPriceIsFinalized &&
                        oldItem.otherParty.businessName == newItem.otherParty.businessName &&
                        oldItem.otherParty.name == newItem.otherParty.name &&
                        oldItem.otherParty.phoneNumber == newItem.otherParty.phoneNumber
            }
        }
        const val INITIAL_PAGE_SIZE_ORDER = 30;
        const val PAGE_SIZE_ORDER = 30;
    }
}
