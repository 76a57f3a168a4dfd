/*
 * Shows a product's stock, entry and exit summary in a layout inflated into this RelativeLayout,
 * switching between a remaining block and a divided block. Tapping the display status toggle goes
 * through setDisplayStatus, which swaps the visible block and date-span chips and resets
 * dateSpanStatus to null. Setting dateSpanStatus restyles the four chips and passes the span to
 * dateSpanClickListener on an IO coroutine. fillSummaryView switches to the main dispatcher and
 * fills both blocks from a ProductSummary. Set unit before filling, because it is appended to the
 * nonzero quantity texts.
 */
package net.galrevo.booking.ui.view.customView.v4components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.math.BigDecimal
import kotlin.math.abs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.galrevo.booking.R
import net.galrevo.booking.databinding.OverallStatusProductBinding
import net.galrevo.booking.utilModule.general.addTrailingSpace
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import unnamed.DateSpan
import unnamed.DateSpanClickCallback
import unnamed.DateSpanOptionFour
import unnamed.DateSpanOptionThree
import unnamed.DateSpanOptionTwo
import unnamed.ProductSummary
import unnamed.formatDecimal
import unnamed.formatLong
import unnamed.log
import unnamed.styleChip

/**
 * Only a two-argument constructor with a non-null AttributeSet exists.
 */
class OverallStatusViewProduct(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    /**
     * The initial value is stored without touching the view, because a property initializer does
     * not run the setter. changeDisplayStatus later writes tvTitleBox directly without updating
     * this field.
     */
    var titleBoxString: String = context.getString(R.string.remaining)
        set(value) {
            field = value
            binding.tvTitleBox.text = value
            invalidate()
            requestLayout()
        }
    /**
     * True hides the Cumulative/Divided toggle, which leaves the view in whichever display status
     * was last set.
     */
    var hideDisplayStatus: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.tvDisplayStatus.visibility = View.GONE
            } else {
                binding.tvDisplayStatus.visibility = View.VISIBLE
            }
            invalidate()
            requestLayout()
        }
    /**
     * A null span stands for the All chip. The initial DateSpanOptionTwo is only stored, so no
     * chip styling or callback happens until the setter runs, either from a chip click or from
     * changeDisplayStatus.
     */
    var dateSpanStatus: DateSpan? = DateSpanOptionTwo
        set(value) {
            field = value
            changeDateSpanStatus(value)
            invalidate()
            requestLayout()
        }
    /**
     * Starts as Cumulative to match the init block, which shows the remaining block and hides
     * every date-span chip.
     */
    private var displayStatus: DisplayStatus = DisplayStatus.Cumulative
    var unit: String = ""
    /**
     * Inflating with this as parent attaches the layout's views directly to this RelativeLayout.
     */
    private val binding: OverallStatusProductBinding =
        OverallStatusProductBinding.inflate(LayoutInflater.from(context), this)
    val TAG: String = "OverallStatusViewProduct"

    private var dateSpanClickListener: DateSpanClickCallback? = null

    /**
     * Puts the view in its Cumulative starting state: captions and the divided block hidden, the
     * remaining block shown, all chips hidden.
     */
    init {
        binding.summaryView.binding.divided.tvDividedCaption.gone()
        binding.summaryView.binding.divided.tvDividedNote.gone()
        binding.summaryView.binding.remaining.tvRemainingCaption.gone()
        binding.summaryView.binding.remaining.rootLayout.visible()
        binding.summaryView.binding.divided.rootLayout.gone()
        binding.tvDateSpanTwo.gone()
        binding.tvDateSpanThree.gone()
        binding.tvDateSpanFour.gone()
        binding.tvDateSpanAll.gone()
        // Each tap goes through setDisplayStatus, so the stored status, texts, arrow and visible
        // block change together.
        binding.tvDisplayStatus.setOnClickListener {
            if (displayStatus == DisplayStatus.Cumulative) {
                setDisplayStatus(DisplayStatus.Divided)
            } else if (displayStatus == DisplayStatus.Divided) {
                setDisplayStatus(DisplayStatus.Cumulative)
            }
        }
        // Each chip assigns dateSpanStatus, so its setter restyles the chips and notifies the
        // listener; the All chip uses null.
        binding.tvDateSpanAll.setOnClickListener {
            dateSpanStatus = null
        }
        binding.tvDateSpanTwo.setOnClickListener {
            dateSpanStatus = DateSpanOptionTwo
        }
        binding.tvDateSpanThree.setOnClickListener {
            dateSpanStatus = DateSpanOptionThree
        }
        binding.tvDateSpanFour.setOnClickListener {
            dateSpanStatus = DateSpanOptionFour
        }
    }

    enum class DisplayStatus {
        Cumulative, Divided
    }

    // The listener is accepted but not stored.
    fun setDateSpanClickListener(listener: DateSpanClickCallback) {
    }

    /**
     * The chips are ordered All, Four, Three, Two, and the styling below indexes into this order.
     */
    private fun changeDateSpanStatus(value: DateSpan?) {
        val statusButtonArray = arrayOf(
            binding.tvDateSpanAll,
            binding.tvDateSpanFour,
            binding.tvDateSpanThree,
            binding.tvDateSpanTwo
        )
        val stateButtons: List<TextView> = statusButtonArray.asList()
        // The chip of the selected span gets primary_50, the others primary_300.
        if (value == DateSpanOptionFour) {
            // Index 0 seeds the chain, and each styleChip result is fed into the next call for
            // indices 1 to 3. Exactly one call per branch gets primary_50, and the view returned
            // by the last call gets its text color set. That text color is primary_50 only in the
            // Two branch.
            val second = styleChip(context, R.color.primary_300, stateButtons[0], stateButtons, 1)
            val third = styleChip(context, R.color.primary_50, second, stateButtons, 2)
            styleChip(context, R.color.primary_300, third, stateButtons, 3)
                .setTextColor(ContextCompat.getColor(context, R.color.primary_300))
        } else if (value == DateSpanOptionThree) {
            val second = styleChip(context, R.color.primary_300, stateButtons[0], stateButtons, 1)
            val third = styleChip(context, R.color.primary_300, second, stateButtons, 2)
            styleChip(context, R.color.primary_50, third, stateButtons, 3)
                .setTextColor(ContextCompat.getColor(context, R.color.primary_300))
        } else if (value == DateSpanOptionTwo) {
            val second = styleChip(context, R.color.primary_300, stateButtons[0], stateButtons, 1)
            val third = styleChip(context, R.color.primary_300, second, stateButtons, 2)
            styleChip(context, R.color.primary_300, third, stateButtons, 3)
                .setTextColor(ContextCompat.getColor(context, R.color.primary_50))
        } else if (value == null) {
            val second = styleChip(context, R.color.primary_50, stateButtons[0], stateButtons, 1)
            val third = styleChip(context, R.color.primary_300, second, stateButtons, 2)
            styleChip(context, R.color.primary_300, third, stateButtons, 3)
                .setTextColor(ContextCompat.getColor(context, R.color.primary_300))
        }
        // The listener runs on an IO dispatcher in a new scope that is not cancelled with the
        // view, so the callback must not touch views. Its failures go to coroutineExceptionHandler
        // instead of crashing.
        CoroutineScope(Dispatchers.IO + coroutineExceptionHandler).launch {
            dateSpanClickListener?.onDateSpanClick(value)
        }
    }

    /**
     * The toggle always names the other status. In Cumulative it reads divided while the title
     * reads remaining, and the Divided branch swaps both texts and the arrow.
     */
    private fun changeDisplayStatus(displayStatus: DisplayStatus) {
        when (displayStatus) {
            DisplayStatus.Cumulative -> {
                binding.tvDisplayStatus.text = getContext().getString(R.string.divided)
                binding.tvTitleBox.text = getContext().getString(R.string.remaining)
                binding.tvDisplayStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_left_arrow_primary_300),
                    null
                )
                binding.summaryView.binding.remaining.rootLayout.visible()
                binding.summaryView.binding.divided.rootLayout.gone()
                binding.tvDateSpanTwo.gone()
                binding.tvDateSpanThree.gone()
                binding.tvDateSpanFour.gone()
                binding.tvDateSpanAll.gone()
                // Both branches reset dateSpanStatus to null, so every status switch re-runs chip
                // styling and notifies the listener with null.
                dateSpanStatus = null
            }

            DisplayStatus.Divided -> {
                binding.tvDisplayStatus.text = getContext().getString(R.string.remaining)
                binding.tvTitleBox.text = getContext().getString(R.string.divided)

                binding.tvDisplayStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_right_arrow_primary_300),
                    null
                )
                binding.summaryView.binding.remaining.rootLayout.gone()
                binding.summaryView.binding.divided.rootLayout.visible()
                binding.tvDateSpanTwo.visible()
                binding.tvDateSpanThree.visible()
                binding.tvDateSpanFour.visible()
                binding.tvDateSpanAll.visible()
                dateSpanStatus = null
            }
        }
    }

    /**
     * Runs on the main dispatcher because every setter below writes TextViews, which lets callers
     * invoke it from any coroutine.
     */
    suspend fun fillSummaryView(summary: ProductSummary, latestEntryPriceInToman: Long) = withContext(Dispatchers.Main) {
        setStockProfit(summary.netQuantity, latestEntryPriceInToman)

        setTotalBuy(summary.totalEntryPrice, summary.totalEntryQuantity)
        setTotalSell(summary.totalExitPrice, summary.totalExitQuantity)
    }

    /**
     * Keeps the stored status and the visible layout in step, then asks for a redraw.
     */
    private fun setDisplayStatus(value: DisplayStatus) {
        displayStatus = value
        changeDisplayStatus(value)
        invalidate()
        requestLayout()
    }

    /**
     * The text depends on the sign. Zero shows placeholders and hides the status line. Positive
     * shows a value and a green quantity. Negative shows a red absolute quantity with no value.
     * For example, stock 2.5 at price 40000 gives 100000 before formatDecimal.
     */
    fun setStockProfit(productStock: BigDecimal, latestEntryPriceInToman: Long) {
        val stock = binding.summaryView.binding.remaining.tvStockValue

        val stockWeight = binding.summaryView.binding.remaining.tvStockAmount

        val profit = binding.summaryView.binding.remaining.tvStockStatus

        // signum ignores scale, so 0.00 counts as zero here, which BigDecimal.equals would not.
        when (productStock.signum()) {
            0 -> {
                stock.text = "--"
                stockWeight.text = "بدون موجودی..."
                stockWeight.setTextColor(ContextCompat.getColor(context, R.color.primary_800))
                profit.gone()
            }

            else -> {
                if (productStock > BigDecimal.ZERO) {
                    stock.text = "ارزش بر اساس آخرین قیمت ورود: ${
                        latestEntryPriceInToman.toBigDecimal().multiply(productStock.abs())
                            .formatDecimal().addTrailingSpace()
                    }تومان"
                    stockWeight.text = "${
                        productStock.abs().formatDecimal().addTrailingSpace()
                    }$unit"
                    stockWeight.setTextColor(ContextCompat.getColor(context, R.color.green_700))
                    profit.visible()
                    profit.text = "موجودی دارم"
                } else {
                    stockWeight.text = "${
                        productStock.abs().formatDecimal().addTrailingSpace()
                    }$unit"
                    stock.text = "--"
                    stockWeight.setTextColor(ContextCompat.getColor(context, R.color.red_700))
                    profit.visible()
                    profit.text = "کسری دارم"
                }
            }
        }
    }

    /**
     * Money and quantity are checked separately. A nonzero amount with a zero quantity therefore
     * shows a money text next to the no-entry placeholder.
     */
    fun setTotalBuy(totalBuyInToman: Long, productEntry: BigDecimal) {
        val buy = binding.summaryView.binding.divided.tvTotalBuy
        val buyWeight = binding.summaryView.binding.divided.tvProductEntry


        when (totalBuyInToman) {
            0L -> {
                buy.text = "--"
                buy.setTextColor(ContextCompat.getColor(context, R.color.primary_800))
            }

            else -> {
                // abs drops the sign, so -5000 and 5000 produce the same text, and the color stays
                // green either way.
                buy.text =
                    abs(totalBuyInToman).formatLong().addTrailingSpace() + "تومان ورود"
                buy.setTextColor(ContextCompat.getColor(context, R.color.green_700))
            }
        }

        when (productEntry.signum()) {
            0 -> {
                buyWeight.text = "ورودی نداشته اید..."
                buyWeight.setTextColor(ContextCompat.getColor(context, R.color.primary_800))
            }

            else -> {
                buyWeight.text =
                    "${productEntry.abs().formatDecimal().addTrailingSpace()}$unit"

                buyWeight.setTextColor(ContextCompat.getColor(context, R.color.green_700))
            }
        }
    }

    /**
     * Mirrors setTotalBuy, but nonzero exit values are colored red_700 instead of green_700.
     */
    fun setTotalSell(totalSell: Long, productExit: BigDecimal) {
        val sell = binding.summaryView.binding.divided.tvTotalSell
        val sellWeight = binding.summaryView.binding.divided.tvProductExit

        when (totalSell) {
            0L -> {
                sell.text = "--"
                sell.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.primary_800
                    )
                )
            }

            else -> {
                sell.text =
                    abs(totalSell).formatLong().addTrailingSpace() + "تومان خروج"
                sell.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.red_700
                    )
                )
            }
        }

        when (productExit.signum()) {
            0 -> {
                sellWeight.text = "خروجی نداشته اید..."
                sellWeight.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.primary_800
                    )
                )
            }

            else -> {
                // The exit quantity is shown as an absolute value, so a negative input loses its
                // sign here too.
                sellWeight.text =
                    "${productExit.abs().formatDecimal().addTrailingSpace()}$unit"
                sellWeight.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.red_700
                    )
                )
            }
        }
    }

    /**
     * Catches uncaught failures from the listener coroutine launched in changeDateSpanStatus, then
     * prints and logs them.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
        log("fillSummaryView: ", exception.message)
    }
}
