/*
 * Wraps a BalanceBoxCustomView with a toggle TextView and fills the box from Long balances. The
 * net total goes to the single row, and the positive and negative totals go to the split row, each
 * formatted by CurrencyHelp with the current bookId. Tapping the toggle flips displayStatus
 * between Cumulative, which shows the single row, and Divided, which shows the split row, and
 * updates the toggle's text and arrow. The SpannableString properties write straight into the
 * box's TextViews for callers that supply ready-made text. bookId should be set before the
 * balances, because each balance is formatted when assigned and is not reformatted later.
 */
package net.galrevo.booking.ui.view.customView.v4components

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.isGreenAndBedehkar
import net.galrevo.booking.utilModule.general.isRedAndTalabkar
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.OverallBinding
import androidx.viewbinding.ViewBindings

class CustomerArchivedStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : RelativeLayout(context, attrs) {

    /**
     * Mapped by ordinal to the displayStatus XML integer: 0 is Cumulative, 1 is Divided.
     */
    enum class DisplayStatus {
        Cumulative,
        Divided
    }

   private val TAG = "CustomerArchivedStatusView"
    private lateinit var binding: OverallBinding

    /**
     * null shows the no-price string and hides the positive currency; a number is formatted with
     * the bookId current at assignment time.
     */
    var totalPositiveBalance: Long? = null
        set(value) {
            field = value
            setPositiveBalance(value,  )
            invalidate()
            requestLayout()
        }
    /**
     * Drives the whole single row: sum text, currency and status visibility, and the status colour
     * and label, as decided in setTotalBalanceAddingDelimiter.
     */
    var totalNetBalance: Long? = null
        set(value) {
            field = value
            setTotalBalanceAddingDelimiter(value, )
            invalidate()
            requestLayout()
        }

    /**
     * Same null and formatting rules as totalPositiveBalance, applied to the negative sum and
     * currency views.
     */
    var totalNegativeBalance: Long? = null
        set(value) {
            field = value
            setNegativeBalance(value, )
            invalidate()
            requestLayout()
        }

    /**
     * Blank or empty ids are stored as null, and each assignment reloads the book's currency
     * symbol into the three currency TextViews; balances already shown keep the formatting of the
     * id they were set with.
     */
    var bookId: String? = null
        set(value) {
            field = if (value.isNullOrBlank()) {
                null
            } else {
                value
            }
            setCurrencyString()
            invalidate()
            requestLayout()
        }

    /**
     * Private, so it changes only through the XML attribute during construction and through the
     * toggle's click listener.
     */
    private var displayStatus: DisplayStatus = DisplayStatus.Cumulative
         set(value) {
            field = value
            changeDisplayStatus( value)
            invalidate()
            requestLayout()}

    /**
     * true removes the toggle with GONE so it takes no space; false shows it again regardless of
     * displayStatus.
     */
    var hideDisplayStatus: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.dividedOrCumulative.visibility = View.GONE
            } else {
                binding.dividedOrCumulative.visibility = View.VISIBLE
            }
            invalidate()
            requestLayout()
        }

    /**
     * These six text properties skip formatting and write directly: greenBoxSum targets the split
     * row's negativeSum view and redBoxSum its positiveSum view. Their defaults are never pushed
     * to the views; only an assignment changes a TextView.
     */
    var greenBoxSum: SpannableString = SpannableString.valueOf("0")
        set(value) {
            field = value
            binding.balanceBox.binding
                .splitBoxes.negativeSum.text = value
            invalidate()
            requestLayout()
        }
    var greenBoxStatus: SpannableString = SpannableString.valueOf(context.getString(R.string.i_owe))
        set(value) {
            field = value
            binding.balanceBox.binding
                .splitBoxes.greenStatus.text = value
            invalidate()
            requestLayout()
        }
    var redBoxSum: SpannableString = SpannableString.valueOf("0")
        set(value) {
            field = value
            binding.balanceBox.binding
                .splitBoxes.positiveSum.text = value
            invalidate()
            requestLayout()
        }
    var redBoxStatus: SpannableString = SpannableString.valueOf(context.getString(R.string.i_indept))
        set(value) {
            field = value
            binding.balanceBox.binding
                .splitBoxes.redStatus.text = value
            invalidate()
            requestLayout()
        }
    var singleBoxSum: SpannableString = SpannableString.valueOf("0")
        set(value) {
            field = value
            binding.balanceBox.binding
                .singleBox.singleSum.text = value
            invalidate()
            requestLayout()
        }
    var singleBoxStatus: SpannableString = SpannableString.valueOf("وضعیت")
        set(value) {
            field = value
            binding.balanceBox.binding
                .singleBox.singleStatusLabel.text = value
            invalidate()
            requestLayout()
        }

    init {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet) {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_customer_archived_status_view,
            this,
            false
        )
        addView(view)

        // Looked up as a BalanceBoxCustomView, whose own construction has already built the nested
        // binding used by every setter below.
        var id = R.id.balance_box_in_overall_view
        val balanceBox = ViewBindings.findChildViewById(view, id) as BalanceBoxCustomView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        id = R.id.tv_divided_or_cumulative
        val dividedOrCumulative = ViewBindings.findChildViewById(view, id) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Assigned before the attributes are read because the displayStatus and hideDisplayStatus
        // setters write through it.
        binding = OverallBinding(
     balanceBox,
            dividedOrCumulative
        )

        context.obtainStyledAttributes(attrs, R.styleable.OverallStatusCustomView, 0, 0)
            .also { a ->
                a.getInt(R.styleable.OverallStatusCustomView_displayStatus, -1)
                    .also { status ->
                            displayStatus = if (status >= 0) {
                            // Assigning here is what first shows one row and hides the other; 1
                            // selects Divided, the -1 default still assigns Cumulative so the
                            // single row appears, and 2 or more would throw
                            // ArrayIndexOutOfBoundsException.
                            DisplayStatus.values()[status]
                        } else {
                            DisplayStatus.Cumulative
                        }
                    }
                a.getBoolean(R.styleable.OverallStatusCustomView_hideDisplayStatus, false)
                .also { hideDisplayStatus = it }
            }.recycle()
        // Each tap flips the mode through the setter, which updates the label, the arrow and the
        // visible row.
        binding.dividedOrCumulative.setOnClickListener {
            when(displayStatus){
                DisplayStatus.Cumulative ->
                    displayStatus = DisplayStatus.Divided
                DisplayStatus.Divided ->
                    displayStatus = DisplayStatus.Cumulative
            }
        }
    }

    private fun changeDisplayStatus(value: DisplayStatus) {
        when (value) {
            DisplayStatus.Cumulative -> {
                // While the single row is shown, the toggle shows the divided string with a left
                // arrow in the end slot; Divided swaps to the remaining_balance string and a right
                // arrow.
                binding.dividedOrCumulative.text = context.getString(R.string.divided)

                binding.dividedOrCumulative.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, R.drawable.ic_left_arrow_primary_300),
                    null
                )

                binding.balanceBox.binding.singleBox.singleLayout.visible()
                binding.balanceBox.binding.splitBoxes.splitLayout.gone()
            }
            DisplayStatus.Divided -> {
                binding.dividedOrCumulative.text = context.getString(R.string.remaining_balance)

                binding.dividedOrCumulative.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, R.drawable.ic_right_arrow_primary_300),
                    null
                )

                binding.balanceBox.binding.singleBox.singleLayout.gone()
                binding.balanceBox.binding.splitBoxes.splitLayout.visible()
            }
        }
    }

    /**
     * Reads the symbol from SharedPreferencesSettingFile for the current bookId, which may be
     * null, and writes the same string to the single and both split currency views.
     */
    private fun setCurrencyString() {
        val CurrencyString =
            SharedPreferencesSettingFile.getCurrncySymbolOfBook(bookId)

        binding.balanceBox.binding.singleBox.singleCurrency.text = CurrencyString
        binding.balanceBox.binding.splitBoxes.negativeCurrency.text = CurrencyString
        binding.balanceBox.binding.splitBoxes.positiveCurrency.text = CurrencyString
    }

    /**
     * A null total shows the no-price string and hides the currency; any number is passed
     * unchanged to CurrencyHelp with bookId, and the currency is shown again.
     */
    private fun setNegativeBalance(totalNegativeBalance: Long?, ) {
        if (totalNegativeBalance == null) {
            binding.balanceBox.binding.splitBoxes.negativeSum.text =
                context.getString(R.string.no_price_registered)
            binding.balanceBox.binding.splitBoxes.negativeCurrency.gone()
        } else {
            binding.balanceBox.binding.splitBoxes.negativeSum.text =
                CurrencyHelp.toBookCurrencyDelimited(
                    totalNegativeBalance,
                     bookId
                )
            binding.balanceBox.binding.splitBoxes.negativeCurrency.visible()
        }
    }

    /**
     * Same as setNegativeBalance, but for the positive sum and currency views.
     */
    private fun setPositiveBalance(totalPositiveBalance: Long?,) {
        if (totalPositiveBalance == null) {
            binding.balanceBox.binding.splitBoxes.positiveSum.text =
                context.getString(R.string.no_price_registered)
            binding.balanceBox.binding.splitBoxes.positiveCurrency.gone()
        } else {
            binding.balanceBox.binding.splitBoxes.positiveSum.text =
                CurrencyHelp.toBookCurrencyDelimited(
                    totalPositiveBalance,
                    bookId
                )
            binding.balanceBox.binding.splitBoxes.positiveCurrency.visible()
        }
    }

    /**
     * null shows the no-price string and hides currency and status. Otherwise the sum is formatted
     * and both are shown, then the first matching case sets the status: isGreenAndBedehkar gives
     * green i_owe and isRedAndTalabkar gives red i_indept. If no case matches, the status keeps
     * its previous text and colour.
     */
    private fun setTotalBalanceAddingDelimiter(
        totalBalance: Long?,
    ) {
        if (totalBalance == null) {
            binding.balanceBox.binding.singleBox.singleSum.text =
                context.getString(R.string.no_price_registered)
            binding.balanceBox.binding.singleBox.singleCurrency.gone()
            binding.balanceBox.binding.singleBox.singleStatusText.gone()

        } else {
            binding.balanceBox.binding.singleBox.singleSum.text =
                CurrencyHelp.toBookCurrencyDelimited(
                    totalBalance,
                    bookId
                )

            binding.balanceBox.binding.singleBox.singleCurrency.visible()
            binding.balanceBox.binding.singleBox.singleStatusText.visible()

            if ( totalBalance.isGreenAndBedehkar()) {
                binding.balanceBox.binding.singleBox.singleStatusText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.green_500
                    )
                )
                binding.balanceBox.binding.singleBox.singleStatusText.text =
                    context.getString(R.string.i_owe)
            } else if (totalBalance.isRedAndTalabkar()) {
                binding.balanceBox.binding.singleBox.singleStatusText.text =
                    context.getString(R.string.i_indept)
                binding.balanceBox.binding.singleBox.singleStatusText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.red_500
                    )
                )
            } else if (totalBalance == 0L) {
                // Reached only when neither predicate above accepts zero; it replaces the
                // formatted sum set above with the settled string and hides currency and status
                // again.
                binding.balanceBox.binding.singleBox.singleSum.text =
                    context.getString(R.string.settled)
                binding.balanceBox.binding.singleBox.singleCurrency.gone()
                binding.balanceBox.binding.singleBox.singleStatusText.gone()
            }
        }

    }
}
