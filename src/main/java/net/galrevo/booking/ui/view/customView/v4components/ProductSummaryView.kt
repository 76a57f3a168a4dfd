package net.galrevo.booking.ui.view.customView.v4components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import net.galrevo.booking.databinding.LayoutProductSummaryBinding

/** The sums block of OverallStatusViewProduct: entries and exits (divided) and the stock (remaining). */
class ProductSummaryView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val binding: LayoutProductSummaryBinding =
        LayoutProductSummaryBinding.inflate(LayoutInflater.from(context), this)
}
