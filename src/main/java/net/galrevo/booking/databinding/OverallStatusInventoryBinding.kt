package net.galrevo.booking.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.customView.v4components.InventorySummaryView

/** View binding of res/layout/layout_overall_status_inventory.xml; inflate adds the layout to its parent. */
class OverallStatusInventoryBinding private constructor(
    private val rootView: View,
    @JvmField val titleText: TextView,
    @JvmField val toggleButton: TextView,
    @JvmField val summaryInclude: InventorySummaryView,
    @JvmField val clearButton: TextView,
    @JvmField val thirtyDaysButton: TextView,
    @JvmField val sevenDaysButton: TextView,
    @JvmField val todayButton: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): OverallStatusInventoryBinding {
            val root = inflater.inflate(R.layout.layout_overall_status_inventory, parent, false)
            parent.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = OverallStatusInventoryBinding(
            root, root.findViewById(R.id.title_text), root.findViewById(R.id.toggle_button),
            root.findViewById(R.id.summary_include), root.findViewById(R.id.clear_button),
            root.findViewById(R.id.thirty_days_button), root.findViewById(R.id.seven_days_button),
            root.findViewById(R.id.today_button)
        )
    }
}

/** View binding of res/layout/layout_inventory_summary.xml: the divided (A) and cumulative (B) parts. */
class LayoutInventorySummaryBinding private constructor(
    private val rootView: View,
    @JvmField val summaryA: LayoutInventorySummaryDividedBinding,
    @JvmField val summaryB: LayoutInventorySummaryCumulativeBinding,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): LayoutInventorySummaryBinding {
            val root = inflater.inflate(R.layout.layout_inventory_summary, parent, false)
            parent.addView(root)
            return LayoutInventorySummaryBinding(
                root,
                LayoutInventorySummaryDividedBinding.bind(root.findViewById(R.id.summary_a)),
                LayoutInventorySummaryCumulativeBinding.bind(root.findViewById(R.id.summary_b))
            )
        }
    }
}

/** View binding of res/layout/layout_inventory_summary_divided.xml. */
class LayoutInventorySummaryDividedBinding private constructor(
    @JvmField val dividedLayout: LinearLayout,
    @JvmField val sellLabel: TextView,
    @JvmField val sellValue: TextView,
    @JvmField val extraTextF: TextView,
    @JvmField val buyLabel: TextView,
    @JvmField val buyValue: TextView,
    @JvmField val extraTextC: TextView,
) : ViewBinding {
    override fun getRoot(): View = dividedLayout

    companion object {
        @JvmStatic
        fun bind(root: View) = LayoutInventorySummaryDividedBinding(
            root as LinearLayout, root.findViewById(R.id.sell_label), root.findViewById(R.id.sell_value),
            root.findViewById(R.id.extra_text_f), root.findViewById(R.id.buy_label),
            root.findViewById(R.id.buy_value), root.findViewById(R.id.extra_text_c)
        )
    }
}

/** View binding of res/layout/layout_inventory_summary_cumulative.xml. */
class LayoutInventorySummaryCumulativeBinding private constructor(
    @JvmField val cumulativeLayout: LinearLayout,
    @JvmField val stockLabel: TextView,
    @JvmField val stockStatus: TextView,
    @JvmField val extraTextN: TextView,
) : ViewBinding {
    override fun getRoot(): View = cumulativeLayout

    companion object {
        @JvmStatic
        fun bind(root: View) = LayoutInventorySummaryCumulativeBinding(
            root as LinearLayout, root.findViewById(R.id.stock_label),
            root.findViewById(R.id.stock_status), root.findViewById(R.id.extra_text_n)
        )
    }
}
