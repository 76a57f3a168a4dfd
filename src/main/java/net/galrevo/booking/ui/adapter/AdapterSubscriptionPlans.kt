/*
 * Shows subscription plans in a RecyclerView, and ListAdapter diffs each submitted list through
 * PlanDiffCallback. Each row turns durationDays into a month count, which sets the plan label, the
 * per-month cost and the badge tint. The row also shows the price, a discount percentage and, for
 * plans longer than 30 days, the struck-through pre-discount price. The isFeatured flags on the
 * Plan objects in currentList are the shared state: bind reads them to pick the card colours, and
 * a tap rewrites them across the whole list before every row is rebound.
 */
package net.galrevo.booking.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.R
import net.galrevo.booking.entities.Plan
import net.galrevo.booking.utilModule.general.invisible
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.visibleIf
import net.galrevo.booking.databinding.ItemSubscriptionPlanBinding
import unnamed.PlanDiffCallback
import unnamed.toAmountText
import java.util.Locale
import androidx.recyclerview.widget.ListAdapter as DiffListAdapter

/**
 * itemClickListener receives the tapped Plan after the featured flags have been updated and before
 * the rows are redrawn.
 */
class AdapterSubscriptionPlans(private val itemClickListener: (Plan) -> Unit) :
    DiffListAdapter<Plan, AdapterSubscriptionPlans.ItemViewHolder>(PlanDiffCallback()) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        getItem(position)?.let {
            (holder).bind(it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val binding = ItemSubscriptionPlanBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    /**
     * Inner, so the click handler can reach the adapter's currentList and notifyDataSetChanged.
     */
    inner class ItemViewHolder(private val binding: ItemSubscriptionPlanBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Plan) {
            with(binding) {
                with(itemView) {
                    // This is integer division: durationDays 365 gives 12 and 45 gives 1, so the
                    // label, the per-month line and the badge colour all follow this rounded
                    // count.
                    val months = item.durationDays / 30

                    binding.tvPlanName.text = "$months ماهه"

                    binding.tvPrice.text = "${item.price.toAmountText()} تومان"

                    // The price is divided by 1000 before it is split across the months, and each
                    // step truncates. For example, price 1,200,000 over 12 months gives 1200 / 12
                    // = 100.
                    val pricePerMonth = item.price / 1000L / months

                    binding.tvMonthlyCost.text = "«ماهانه ${pricePerMonth.toAmountText()} تومان»"

                    // The per-month line is hidden only when months is exactly 1; every other
                    // count, including 12, shows it.
                    binding.tvMonthlyCost.visibleIf(months != 1)

                    // Only the 12-month plan gets the red badge tint; every other count uses
                    // neutral_300.
                    if (months == 12) {
                        binding.tvBadge.background.setTint(
                            ContextCompat.getColor(context, R.color.red_600)
                        )
                    } else {
                        binding.tvBadge.background.setTint(
                            ContextCompat.getColor(context, R.color.neutral_300)
                        )
                    }

                    val oldPrice =
                        "<del>" + String.format(Locale.US, "%s", item.priceBeforeDiscount.toAmountText()) + "  تومان " + "</del>"

                    // This is a whole-number percentage, truncated. priceBeforeDiscount 1,500,000
                    // and price 1,200,000 give 100 * 300,000 / 1,500,000 = 20. A price equal to or
                    // above the old price gives 0 or less, which hides the badge.
                    val priceOff = (100 * (item.priceBeforeDiscount - item.price) / item.priceBeforeDiscount).toInt()

                    // invisible keeps the badge's space in the layout. The text is cleared so a
                    // recycled row shows no stale percentage.
                    if (priceOff > 0) {
                        binding.tvBadge.visible()
                        binding.tvBadge.text = "${priceOff}% تخفیف"
                    } else {
                        binding.tvBadge.invisible()
                        binding.tvBadge.text = ""
                    }

                    // The old price is shown for any plan over 30 days, whether or not priceOff is
                    // positive. The legacy HTML parser renders <del> as strikethrough, and
                    // SPANNABLE stores the text as a Spannable.
                    if (item.durationDays > 30) {
                        binding.tvPriceOff.visible()
                        binding.tvPriceOff.setText(
                                HtmlCompat.fromHtml(
                                    oldPrice,
                                    HtmlCompat.FROM_HTML_MODE_LEGACY
                                ),
                                TextView.BufferType.SPANNABLE
                        )
                    } else {
                        binding.tvPriceOff.gone()
                    }

                    // The colours are applied on every bind because holders are recycled, and a
                    // previous plan's colours would otherwise remain.
                    updateUI(item.isFeatured)

                    // notifyDataSetChanged rebinds every row, so the previously featured card
                    // switches back to the plain colours. indexOf matches by equality, so the
                    // first plan equal to item is the one flagged.
                    setOnClickListener {
                        // Only the tapped plan stays featured
                        currentList.forEach { it.isFeatured = false }
                        currentList[currentList.indexOf(item)]?.isFeatured = true
                        itemClickListener(item)
                        notifyDataSetChanged()
                    }
                }
            }
        }

        /**
         * Each branch sets the same six views, so a recycled holder never keeps the other state's
         * colours or gift icon. parent is the card view from the binding.
         */
        private fun updateUI(isFeatured: Boolean) {
            with(binding) {
                if (isFeatured) {
                    parent.setCardBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.primary_800)
                    )

                    tvPlanName.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.text_white)
                    )
                    binding.tvSmsGift.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.text_white)
                    )
                    binding.tvSmsGift.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(itemView.context, R.drawable.icon_gift_white),
                        null
                    )

                    tvMonthlyCost.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.text_white)
                    )
                    binding.tvPrice.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.text_white)
                    )
                    binding.tvPriceBenefit.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.text_white)
                    )
                } else {
                    parent.setCardBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.white)
                    )

                    tvPlanName.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.text_black)
                    )
                    binding.tvSmsGift.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.text_black)
                    )
                    binding.tvSmsGift.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(itemView.context, R.drawable.icon_gift),
                        null
                    )

                    tvMonthlyCost.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.text_black)
                    )
                    binding.tvPrice.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.text_black)
                    )
                    binding.tvPriceBenefit.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.text_black)
                    )
                }
            }
        }
    }
}
