package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of res/layout/item_balance_box_custom_view.xml that BalanceBoxCustomView binds: the
 * split row (positive and negative sums) and the single row (one balance with its status).
 */
class BalanceBoxBinding(val splitBoxes: SplitBoxesBinding, val singleBox: SingleBoxBinding)

/** The split row: the positive (green) and negative (red) sums, each with currency and status. */
class SplitBoxesBinding(
    val splitLayout: ConstraintLayout,
    val positiveSum: TextView,
    val positiveCurrency: TextView,
    val greenStatus: TextView,
    val negativeSum: TextView,
    val negativeCurrency: TextView,
    val redStatus: TextView,
)

/** The single row: the status label, the debt-or-demand text, the balance and its currency. */
class SingleBoxBinding(
    val singleLayout: ConstraintLayout,
    val singleStatusLabel: TextView,
    val singleStatusText: TextView,
    val singleSum: TextView,
    val singleCurrency: TextView,
)
