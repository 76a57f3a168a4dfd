/*
 * A compound RelativeLayout that shows an inventory summary in one of two modes: a cumulative
 * stock balance, or a divided view with buy and sell totals plus four date-span buttons. The
 * toggle button flips displayStatus through setDisplayStatus, which shows one summary layout and
 * hides the other. Leaving the divided mode resets dateSpanStatus to null. Every assignment to
 * dateSpanStatus, whether from a span button or from code, recolours the buttons and hands the
 * span to dateSpanClickListener on an IO coroutine, so the listener should be set before any such
 * assignment. fillSummaryView moves to the main thread before writing the stock line, while
 * setStockProfit, setTotalBuy and setTotalSell write views directly and so belong on the main
 * thread.
 */
package net.galrevo.booking.ui.view.customView.v4components

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import kotlin.math.absoluteValue
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.addTrailingSpace
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import unnamed.AppHelpers
import unnamed.DateSpan
import unnamed.DateSpanClickCallback
import unnamed.DateSpanOptionFour
import unnamed.DateSpanOptionThree
import unnamed.DateSpanOptionTwo
import net.galrevo.booking.databinding.OverallStatusInventoryBinding
import unnamed.StockSummary

class OverallStatusViewInventory @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {

    /**
     * Cumulative shows only the stock balance; Divided shows the buy and sell area and the four
     * span buttons.
     */
    enum class DisplayMode {
        Cumulative,
        Divided
    }

    /**
     * Read only inside the coroutine launched by changeDateSpanStatus, so if it is still unset the
     * access fails there and coroutineExceptionHandler logs it instead of the caller crashing.
     */
    lateinit var dateSpanClickListener: DateSpanClickCallback

    /**
     * Catches anything thrown by the listener call in changeDateSpanStatus; TAG is declared later
     * but is read only when the lambda runs, after construction has finished.
     */
    private val coroutineExceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
            Log.e(TAG, "fillSummaryView: " + exception.message)
        }
    private val TAG: String = OverallStatusViewInventory::class.java.simpleName


    /**
     * Starts as Cumulative to match the visibilities that init sets, and is changed only through
     * setDisplayStatus.
     */
    private var displayStatus = DisplayMode.Cumulative
    private var binding: OverallStatusInventoryBinding
    /**
     * The setter runs on every assignment, even of the same value, so each write recolours the
     * buttons and notifies the listener again.
     */
    var dateSpanStatus: DateSpan? = null
        set(value) {
            field = value
            changeDateSpanStatus(value)
            invalidate()
            requestLayout()
        }
    /**
     * changeDisplayStatus writes titleText directly without updating this field, so after a mode
     * switch the property can differ from the shown title.
     */
    var titleBoxString: String = context.getString(R.string.remaining)
        set(value) {
            field = value
            binding.titleText.text = field
            invalidate()
            requestLayout()
        }
    /**
     * Only hides or shows the toggle button; the current mode and its layouts stay as they are.
     */
    var hideDisplayStatus: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.toggleButton.visibility = View.GONE
            } else {
                binding.toggleButton.visibility = View.VISIBLE
            }
            invalidate()
            requestLayout()
        }

    init {

        // Inflated with this view as the parent, so the layout's children attach to this
        // RelativeLayout.
        binding =
            OverallStatusInventoryBinding.inflate(LayoutInflater.from(context), this)

        // Puts the views into the Cumulative state directly rather than through
        // changeDisplayStatus, so dateSpanStatus is never assigned and the listener is not called
        // during construction.
        binding.summaryInclude.binding.summaryA.extraTextF.gone()
        binding.summaryInclude.binding.summaryA.extraTextC.gone()
        binding.summaryInclude.binding.summaryB.extraTextN.gone()
        binding.summaryInclude.binding.summaryB.cumulativeLayout.visible()
        binding.summaryInclude.binding.summaryA.dividedLayout.gone()
        binding.todayButton.gone()
        binding.sevenDaysButton.gone()
        binding.thirtyDaysButton.gone()
        binding.clearButton.gone()
        
        binding.todayButton.text = "امروز"
        binding.sevenDaysButton.text = "۷ روز اخیر"
        binding.thirtyDaysButton.text = "۳۰ روز اخیر"

        // Switching to Cumulative also clears dateSpanStatus inside changeDisplayStatus, which
        // fires the listener with null.
        binding.toggleButton.setOnClickListener {
            if (displayStatus == DisplayMode.Cumulative) {
                setDisplayStatus(DisplayMode.Divided)
            } else if (displayStatus == DisplayMode.Divided) {
                setDisplayStatus(DisplayMode.Cumulative)
            }
        }
        // Each span button assigns dateSpanStatus, so the recolouring and the listener call both
        // run through its setter.
        binding.clearButton.setOnClickListener {
            dateSpanStatus = null
        }
        binding.todayButton.setOnClickListener {
            dateSpanStatus = DateSpanOptionTwo
        }
        binding.sevenDaysButton.setOnClickListener {
            dateSpanStatus = DateSpanOptionThree
        }
        binding.thirtyDaysButton.setOnClickListener {
            dateSpanStatus = DateSpanOptionFour
        }


    }

    private fun changeDateSpanStatus(dateSpanOptions: DateSpan?) {

        // The order fixes the indices used below: 0 is clear, 1 is thirty days, 2 is seven days
        // and 3 is today. For example, DateSpanOptionThree highlights index 2, the seven-days
        // button.
        val list = listOf(
            binding.clearButton,
            binding.thirtyDaysButton,
            binding.sevenDaysButton,
            binding.todayButton
        )

        // The button of the selected span gets primary_50, all others primary_300
        when (dateSpanOptions) {
            DateSpanOptionTwo -> {
                list[0].setTextColor(ContextCompat.getColor(context, R.color.primary_300))
                list[1].setTextColor(ContextCompat.getColor(context, R.color.primary_300))
                list[2].setTextColor(ContextCompat.getColor(context, R.color.primary_300))
                list[3].setTextColor(ContextCompat.getColor(context, R.color.primary_50))
            }
            DateSpanOptionThree -> {
                list[0].setTextColor(ContextCompat.getColor(context, R.color.primary_300))
                list[1].setTextColor(ContextCompat.getColor(context, R.color.primary_300))
                list[2].setTextColor(ContextCompat.getColor(context, R.color.primary_50))
                list[3].setTextColor(ContextCompat.getColor(context, R.color.primary_300))
            }
            DateSpanOptionFour -> {
                list[0].setTextColor(ContextCompat.getColor(context, R.color.primary_300))
                list[1].setTextColor(ContextCompat.getColor(context, R.color.primary_50))
                list[2].setTextColor(ContextCompat.getColor(context, R.color.primary_300))
                list[3].setTextColor(ContextCompat.getColor(context, R.color.primary_300))
            }
            null -> {
                list[0].setTextColor(ContextCompat.getColor(context, R.color.primary_50))
                list[1].setTextColor(ContextCompat.getColor(context, R.color.primary_300))
                list[2].setTextColor(ContextCompat.getColor(context, R.color.primary_300))
                list[3].setTextColor(ContextCompat.getColor(context, R.color.primary_300))
            }
        }

        // The listener runs on an IO thread, so it has to switch back to the main thread before
        // touching views; a new scope is created for each change, and failures go to
        // coroutineExceptionHandler.
        CoroutineScope(Dispatchers.IO + coroutineExceptionHandler).launch {
            dateSpanClickListener.onDateSpanClick(dateSpanOptions)
        }
    }



    /**
     * Changes only the texts, the icon and the visibilities; displayStatus itself is stored by
     * setDisplayStatus before this runs.
     */
    private fun changeDisplayStatus(displayMode: DisplayMode) {
        if (displayMode == DisplayMode.Cumulative) {
            binding.toggleButton.text = context.getString(R.string.divided)
            binding.titleText.text = context.getString(R.string.remaining)
            binding.toggleButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, R.drawable.ic_left_arrow_primary_300),
                null
            )

            binding.summaryInclude.binding.summaryB.cumulativeLayout.visible()
            binding.summaryInclude.binding.summaryA.dividedLayout.gone()
            binding.todayButton.gone()
            binding.sevenDaysButton.gone()
            binding.thirtyDaysButton.gone()
            binding.clearButton.gone()
            // Assigning null through the setter moves the highlight to the clear button and sends
            // null to the listener, so the host sees leaving Divided as a cleared span.
            dateSpanStatus = null

        } else if (displayMode == DisplayMode.Divided) {

            // Entering Divided keeps the last dateSpanStatus and makes no listener call.
            binding.toggleButton.text = context.getString(R.string.remaining)
            binding.titleText.text = context.getString(R.string.divided)
            binding.toggleButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, R.drawable.ic_right_arrow_primary_300),
                null
            )

            binding.summaryInclude.binding.summaryB.cumulativeLayout.gone()
            binding.summaryInclude.binding.summaryA.dividedLayout.visible()
            binding.todayButton.visible()
            binding.sevenDaysButton.visible()
            binding.thirtyDaysButton.visible()
            binding.clearButton.visible()

        }
    }

    /**
     * Can be called from a background coroutine: withContext moves the view writes to the main
     * thread, and the call returns only after they finish.
     */
    suspend fun fillSummaryView(summary: StockSummary) {

        withContext(Dispatchers.Main) {

            // StockSummary (the inventory summary queries) carries no sell and buy totals, so
            // setTotalSell/setTotalBuy are not fed from here; the stock is its balance in toman.
            setStockProfit(
                summary.profit,
                summary.balance
            )
        }


    }

    /**
     * The only writer of displayStatus, so the stored mode and the visible layout stay in step.
     */
    private fun setDisplayStatus(value: DisplayMode) {
        displayStatus = value
        changeDisplayStatus(value)
        invalidate()
        requestLayout()
    }


    /**
     * Picks the text, the colour and the status line from the sign of productStock. For example,
     * -2500 shows formatLong(2500) followed by the toman string in red_700, with the second status
     * text.
     */
    fun setStockProfit(productProfit: Long, productStock: Long) {
        val binding2 = binding.summaryInclude.binding.summaryB
        val stockText: TextView = binding.summaryInclude.binding.summaryB.stockLabel
        val stockStatus: TextView = binding.summaryInclude.binding.summaryB.stockStatus

        // Zero shows a fixed label in primary_800 and hides the status line.
        if (productStock == 0L) {
            stockText.text = "بدون موجودی..."
            stockText.setTextColor(ContextCompat.getColor(context, R.color.primary_800))
            stockStatus.gone()
        } else if (productStock > 0) {
            val fTP = AppHelpers.formatLong(productStock.absoluteValue)
            val fTemp = fTP.addTrailingSpace() + context.getString(R.string.toman)
            stockText.text = fTemp
            stockText.setTextColor(ContextCompat.getColor(context, R.color.green_700))
            stockStatus.visible()
            stockStatus.text = "موجودی دارم"
        } else {
            // The sign is carried by the colour and the status text, so the absolute value is
            // formatted; Long.MIN_VALUE has no positive counterpart, so absoluteValue returns it
            // unchanged.
            val fTP = AppHelpers.formatLong(productStock.absoluteValue)
            val fTemp = fTP.addTrailingSpace() + context.getString(R.string.toman)
            stockText.text = fTemp
            stockText.setTextColor(ContextCompat.getColor(context, R.color.red_700))
            stockStatus.visible()
            stockStatus.text = "کسری دارم"
        }

    }

    /**
     * Zero shows the no_price_registered text with no icon; any other value shows its absolute
     * value with a green toman icon, so a negative total looks the same as a positive one.
     */
    fun setTotalBuy(totalBuy: Long) {
        val buyText: TextView = binding.summaryInclude.binding.summaryA.buyValue
        val buyTitle: TextView = binding.summaryInclude.binding.summaryA.buyLabel
        buyTitle.text = "مجموع ورود"

        if (totalBuy == 0L) {
            buyText.text = context.getString(R.string.no_price_registered)
            // Clearing the drawables removes an icon left by an earlier non-zero call, since the
            // same TextView is reused.
            buyText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            buyText.setTextColor(ContextCompat.getColor(context, R.color.primary_800))
        } else {
            val fTP = AppHelpers.formatLong(totalBuy.absoluteValue)
            buyText.text = fTP
            buyText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, R.drawable.currency_toman_green),
                null
            )
            buyText.setTextColor(ContextCompat.getColor(context, R.color.green_700))

        }

    }


    /**
     * Works like setTotalBuy but uses the red toman icon and red_700; a negative totalSell is
     * shown the same as its positive value.
     */
    fun setTotalSell(totalSell: Long) {
        val sellText: TextView = binding.summaryInclude.binding.summaryA.sellValue
        val sellTitle: TextView = binding.summaryInclude.binding.summaryA.sellLabel
        sellTitle.text = "مجموع خروج"

        if (totalSell == 0L) {
            sellText.text = context.getString(R.string.no_price_registered)
            sellText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            sellText.setTextColor(ContextCompat.getColor(context, R.color.primary_800))
        } else {
            val fTP = AppHelpers.formatLong(totalSell.absoluteValue)
            sellText.text = fTP
            sellText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, R.drawable.currency_toman_red),
                null
            )
            sellText.setTextColor(ContextCompat.getColor(context, R.color.red_700))
        }

    }
}
