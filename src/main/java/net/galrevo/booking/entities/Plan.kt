/*
 * Describes one subscription plan read through Gson and binds it into a plan card in a list.
 * bindToHolder fills the month count, total and per-month price texts from the plan's amounts. It
 * then calls changeStatus, which works out the discount percent and colors the card according to
 * status, and last it wires the card click to the listener passed in. Amounts are divided by 1000
 * for display, and month counts come from durationDays / 30 using integer division.
 */
package net.galrevo.booking.entities

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.gson.annotations.SerializedName
import java.util.Locale
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.customBg
import net.galrevo.booking.utilModule.general.invisible
import net.galrevo.booking.utilModule.general.visible
import unnamed.ResourceBinder
import unnamed.BinderViewHolder

data class Plan(
    @SerializedName("id")
    var id: String,

    @SerializedName("index")
    var index: Int,


    @SerializedName("isHidden")
    var isHidden: Boolean = false,

    @SerializedName("name")
    var name: String,

    @SerializedName("price")
    var price: Int,

    @SerializedName("durationDays")
    var durationDays: Int,

    @SerializedName("isFeatured")
    var isFeatured: Boolean,

    @SerializedName("description")
    var description: String?,

    @SerializedName("priceBeforeDiscount")
    var priceBeforeDiscount: Int,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("status")
    var status: Boolean = false,

    @SerializedName("divide")
    var divide: Float = 1F
) : ResourceBinder {

    /**
     * bindToHolder casts its listener argument to this type when the card is tapped, so the caller
     * must pass an implementation.
     */
    interface OnCardClickListener {
        fun onCardClicked(plan: Plan)
    }

    override fun getResourceId(): Int = R.layout.item_subscr_plan

    /**
     * Integer division drops leftover days: 90 days gives 3 and 45 gives 1, the same count that
     * bindToHolder draws.
     */
    val descriptivePlan: String get() {
        val t = durationDays / 30
        return "$t ماهه"
    }

    /**
     * Needs a non-null binder with a context, or the !! throws.
     */
    override fun bindToHolder(binder: BinderViewHolder?, listener: Any?) {
        val display = binder?.context!!.resources.displayMetrics
        val width = display.widthPixels

        val t = durationDays / 30
        // Example: a price of 900000 gives 900 followed by the unit label, shown under the month
        // count.
        val p = "<small>" + (price/1000).toString() + " هزار تومان</sub>"

        // Time section sets text to visualize
        val timeSection = "$t ماهه" + "<br>" + p
        binder.itemView.findViewById<TextView>(R.id.duration)?.apply {
            setText(Html.fromHtml(timeSection, Html.FROM_HTML_MODE_COMPACT), TextView.BufferType.SPANNABLE)
        }
        // This local shadows the price property. Per month: 900000 over 3 months gives 900.0 / 3 =
        // 300, formatted with no decimals under Locale.US so the digits stay Latin.
        val price = String.format(Locale.US, "%.0f", ((price / 1000.0) / t)) + " هزار تومان "
        // Holds the monthly price before discount, not a percent: for example, 1200000 over 3
        // months gives 400, which is shown struck through.
        val discountPercent = String.format(Locale.US, "%.0f", (((priceBeforeDiscount / 1000.0) / t))) + " هزار تومان "
        val priceBefDiscountText = "<b>" + price + " <sub><small>(ماهانه)</small></sub></b>"
        val discountText = "<del>" + discountPercent + "</del>"

        binder.itemView.findViewById<TextView>(R.id.price_after_discount)?.setText(Html.fromHtml(priceBefDiscountText, Html.FROM_HTML_MODE_COMPACT), TextView.BufferType.SPANNABLE)
        // Only plans longer than 30 days set the struck-through text; otherwise that view keeps
        // whatever text it already had.
        if (durationDays > 30) {
            binder.itemView.findViewById<TextView>(R.id.price_before_discount)?.apply {
                setText(Html.fromHtml(discountText, Html.FROM_HTML_MODE_COMPACT), TextView.BufferType.SPANNABLE)
            }
        }
        changeStatus(binder)
        // listener
        binder.itemView.findViewById<CardView>(R.id.cardLayout)?.setOnClickListener {
            // the listener must be set; it hands the tapped plan on
            (listener!! as OnCardClickListener).onCardClicked(this)
        }
    }

    private fun changeStatus(binder: BinderViewHolder) {
        // Stays null when priceBeforeDiscount is not positive, and then the badge's visibility and
        // text are left as they were.
        var percentage: Int? = null
        if (priceBeforeDiscount > 0) {
            // Integer math truncates: 1200000 before and 900000 now gives 300000*100/1200000 = 25,
            // and a result of 0 hides the badge.
            percentage = (priceBeforeDiscount-price)*100/priceBeforeDiscount
            if (percentage == 0) {
                binder.itemView.findViewById<View>(R.id.discountPercent).invisible()
            } else {
                binder.itemView.findViewById<View>(R.id.discountPercent).visible()
            }
        }
        // The two colors swap roles by status: the dark one is the card background when selected
        // and the text color when not, and white is the reverse.
        val selectedTextColor = ContextCompat.getColor(binder.context!!, R.color.colorPrimaryDark)
        val noSelectedTextColor = ContextCompat.getColor(binder.context!!, R.color.white)

        if (!status) {

            binder.itemView.findViewById<CardView>(R.id.cardLayout).setCardBackgroundColor(noSelectedTextColor)
            binder.itemView.findViewById<TextView>(R.id.duration)?.apply {
                setTextColor(selectedTextColor)
            }
            binder.itemView.findViewById<TextView>(R.id.price_after_discount)?.setTextColor(selectedTextColor)
            binder.itemView.findViewById<TextView>(R.id.price_before_discount)?.setTextColor(selectedTextColor)

            // Only the unselected branch sets the badge background to the accent color with radius
            // 9 and makes its text white.
            binder.itemView.findViewById<TextView>(R.id.discountPercent).apply {
                if (percentage != null) {
                    text = "تخفیف $percentage %"
                    customBg(R.color.accent_color, radius = 9)
                    setTextColor(noSelectedTextColor)
                }
            }
        } else {
            binder.itemView.findViewById<CardView>(R.id.cardLayout).setCardBackgroundColor(selectedTextColor)
            binder.itemView.findViewById<TextView>(R.id.duration)?.apply {
                setTextColor(noSelectedTextColor)
            }
            binder.itemView.findViewById<TextView>(R.id.price_after_discount)?.setTextColor(noSelectedTextColor)
            binder.itemView.findViewById<TextView>(R.id.price_before_discount)?.setTextColor(noSelectedTextColor)

            binder.itemView.findViewById<TextView>(R.id.discountPercent).apply {
                if (percentage != null) {
                    text = "تخفیف $percentage %"
                }
            }
        }
    }
}
