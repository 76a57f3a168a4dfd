package net.galrevo.booking.ui.view.customView.v4components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import net.galrevo.booking.databinding.LayoutInventorySummaryBinding

/** The sums block of OverallStatusViewInventory: sell/buy totals (divided) and the stock (cumulative). */
class InventorySummaryView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val binding: LayoutInventorySummaryBinding =
        LayoutInventorySummaryBinding.inflate(LayoutInflater.from(context), this)
}
