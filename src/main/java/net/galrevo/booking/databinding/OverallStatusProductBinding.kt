package net.galrevo.booking.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.customView.v4components.ProductSummaryView

/** View binding of res/layout/layout_overall_status_product.xml; inflate adds the layout to its parent. */
class OverallStatusProductBinding private constructor(
    private val rootView: View,
    @JvmField val tvTitleBox: TextView,
    @JvmField val tvDisplayStatus: TextView,
    @JvmField val summaryView: ProductSummaryView,
    @JvmField val tvDateSpanAll: TextView,
    @JvmField val tvDateSpanFour: TextView,
    @JvmField val tvDateSpanThree: TextView,
    @JvmField val tvDateSpanTwo: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): OverallStatusProductBinding {
            val root = inflater.inflate(R.layout.layout_overall_status_product, parent, false)
            parent.addView(root)
            return OverallStatusProductBinding(
                root, root.findViewById(R.id.tv_title_box), root.findViewById(R.id.tv_display_status),
                root.findViewById(R.id.summary_view), root.findViewById(R.id.tv_date_span_all),
                root.findViewById(R.id.tv_date_span_four), root.findViewById(R.id.tv_date_span_three),
                root.findViewById(R.id.tv_date_span_two)
            )
        }
    }
}

/** View binding of res/layout/layout_product_summary.xml: the divided and remaining parts. */
class LayoutProductSummaryBinding private constructor(
    private val rootView: View,
    @JvmField val divided: LayoutProductSummaryDividedBinding,
    @JvmField val remaining: LayoutProductSummaryRemainingBinding,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): LayoutProductSummaryBinding {
            val root = inflater.inflate(R.layout.layout_product_summary, parent, false)
            parent.addView(root)
            return LayoutProductSummaryBinding(
                root,
                LayoutProductSummaryDividedBinding.bind(root.findViewById(R.id.divided)),
                LayoutProductSummaryRemainingBinding.bind(root.findViewById(R.id.remaining))
            )
        }
    }
}

/** View binding of res/layout/layout_product_summary_divided.xml: entries and exits, in toman and in the unit. */
class LayoutProductSummaryDividedBinding private constructor(
    @JvmField val rootLayout: LinearLayout,
    @JvmField val tvDividedCaption: TextView,
    @JvmField val tvTotalBuy: TextView,
    @JvmField val tvProductEntry: TextView,
    @JvmField val tvTotalSell: TextView,
    @JvmField val tvProductExit: TextView,
    @JvmField val tvDividedNote: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootLayout

    companion object {
        @JvmStatic
        fun bind(root: View) = LayoutProductSummaryDividedBinding(
            root as LinearLayout, root.findViewById(R.id.tv_divided_caption), root.findViewById(R.id.tv_total_buy),
            root.findViewById(R.id.tv_product_entry), root.findViewById(R.id.tv_total_sell),
            root.findViewById(R.id.tv_product_exit), root.findViewById(R.id.tv_divided_note)
        )
    }
}

/** View binding of res/layout/layout_product_summary_remaining.xml: the stock, its value and its status. */
class LayoutProductSummaryRemainingBinding private constructor(
    @JvmField val rootLayout: LinearLayout,
    @JvmField val tvRemainingCaption: TextView,
    @JvmField val tvStockAmount: TextView,
    @JvmField val tvStockValue: TextView,
    @JvmField val tvStockStatus: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootLayout

    companion object {
        @JvmStatic
        fun bind(root: View) = LayoutProductSummaryRemainingBinding(
            root as LinearLayout, root.findViewById(R.id.tv_remaining_caption), root.findViewById(R.id.tv_stock_amount),
            root.findViewById(R.id.tv_stock_value), root.findViewById(R.id.tv_stock_status)
        )
    }
}
