/*
 * Shows an account balance summary that switches between one combined amount and two split boxes,
 * with buttons that pick a date span. Each public property setter stores its value, writes it into
 * the views reached through binding (the balance box has its own nested binding), and then asks
 * for a redraw and a new layout. The constructor inflates the layout, reads the XML attributes for
 * display mode, date span, title and button hiding, and wires up the buttons. Date span changes
 * are published through dateSpanStatusLiveData so outside code can react. Display mode stays
 * private and only the toggle button changes it.
 */
package net.galrevo.booking.ui.view.customView.v4components

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.isGreenAndBedehkar
import net.galrevo.booking.utilModule.general.isRedAndTalabkar
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

import unnamed.OverallStatusBinding
import androidx.lifecycle.MutableLiveData as Mutex

class OverallStatusCustomView : RelativeLayout {

    private val TAG = "OverallStatusCustomView"

    /**
     * Writes the combined amount into the single box. null shows the no_price_registered text and
     * hides the currency and status labels. A number is formatted with the current bookId.
     */
    var totalNetBalance: Long? = null
        set(value) {
            field = value
            setTotalBalanceAddingDelimiter(value)
            invalidate()
            requestLayout()
        }

    /**
     * Fills the split box's negativeSum label, which greenBoxSum also writes to. Whichever of the
     * two is set last is what stays on screen.
     */
    var totalNegativeBalance: Long? = null
        set(value) {
            field = value
            setNegativeBalance(value)
            invalidate()
            requestLayout()
        }

    /**
     * Fills the split box's positiveSum label, which redBoxSum also writes to. Whichever is set
     * last wins.
     */
    var totalPositiveBalance: Long? = null
        set(value) {
            field = value
            setPositiveBalance(value)
            invalidate()
            requestLayout()
        }

    /**
     * Property initializers assign backing fields directly without running the setters. Defaults
     * like this one reach their labels only once the property is assigned, and until then the
     * layout's own text is shown. This setter puts the text in as given, with no currency
     * formatting.
     */
    var greenBoxSum: SpannableString = SpannableString.valueOf("0")
        set(value) {
            field = value
            binding.balanceBox.binding.splitBoxes.negativeSum.text = value
            invalidate()
            requestLayout()
        }

    var redBoxSum: SpannableString = SpannableString.valueOf("0")
        set(value) {
            field = value
            binding.balanceBox.binding.splitBoxes.positiveSum.text = value
            invalidate()
            requestLayout()
        }

    var greenBoxStatus: SpannableString =
        SpannableString.valueOf(context.getString(R.string.i_owe))
        set(value) {
            field = value
            binding.balanceBox.binding.splitBoxes.greenStatus.text = value
            invalidate()
            requestLayout()
        }

    var singleBoxStatus: SpannableString = SpannableString.valueOf("وضعیت")
        set(value) {
            field = value
            binding.balanceBox.binding.singleBox.singleStatusLabel.text = value
            invalidate()
            requestLayout()
        }

    var singleBoxSum: SpannableString = SpannableString.valueOf("0")
        set(value) {
            field = value
            binding.balanceBox.binding.singleBox.singleSum.text = value
            invalidate()
            requestLayout()
        }

    var redBoxStatus: SpannableString =
        SpannableString.valueOf(context.getString(R.string.i_indept))
        set(value) {
            field = value
            binding.balanceBox.binding.splitBoxes.redStatus.text = value
            invalidate()
            requestLayout()
        }

    enum class DateSpanStatus {
        All, Today, ThisMonth, Ranged
    }

    /**
     * MutableLiveData, imported under the alias Mutex, holds the last chosen span and starts at
     * All. It is updated with setValue, so dateSpanStatus must be assigned on the main thread.
     */
    val dateSpanStatusLiveData = Mutex(DateSpanStatus.All)
    private fun setDateSpanStatusLiveData(dateSpanStatus: DateSpanStatus) {
        dateSpanStatusLiveData.value = dateSpanStatus

    }

    var titleBoxString: String = context.getString(R.string.remaining)
        set(value) {
            field = value
            binding.titleView.text = value
            invalidate()
            requestLayout()
        }
    /**
     * Button clicks and code assignments both come through here, so observers see both. Assigning
     * null stores null but leaves the LiveData value and the button highlight as they were.
     */
    var dateSpanStatus: DateSpanStatus? = DateSpanStatus.All
        set(value) {
            field = value
            field?.let {
                setDateSpanStatusLiveData(it)
                changeDateSpanStatus(it)
            }

            invalidate()
            requestLayout()
        }

    enum class DisplayStatus {
        Cumulative, Divided
    }

    /**
     * Changed only through setDisplayStatus, which the constructor and the toggle button call.
     */
    private var displayStatus: DisplayStatus =
        DisplayStatus.Cumulative

    /**
     * changeDisplayStatus rewrites titleView, so any text set through titleBoxString is replaced
     * on each toggle.
     */
    private fun setDisplayStatus(value: DisplayStatus) {
        displayStatus = value
        changeDisplayStatus(value)
        invalidate()
        requestLayout()
    }

    /**
     * null leaves the three currency labels untouched. This setter and the bookId setter write the
     * same labels, so whichever runs last decides the text.
     */
    var currencyText: String? = "ریال"
        set(value) {
            field = value
            field?.let {
                setCurrencyString(it)

            }
            invalidate()
            requestLayout()
        }

    var bookId: String? = null
        set(value) {
            // Stored blank as null; a book's id puts that book's currency name on the labels. The
            // balance setters read bookId when they format, so set it before the balances; amounts
            // already shown are not reformatted.
            field = if (value.isNullOrBlank()) null else value

            field?.let { setCurrencyString(SharedPreferencesSettingFile.getCurrncySymbolOfBook(it, context)) }
            invalidate()
            requestLayout()
        }

    /**
     * Only hides or shows the toggle button. The current display mode and its visible box stay as
     * they are.
     */
    var hideDisplayStatus: Boolean = false
        set(value) {
            field = value
            if (field) {
                binding.displayStatusButton.visibility = View.GONE
            } else {
                binding.displayStatusButton.visibility = View.VISIBLE
            }
            invalidate()
            requestLayout()
        }

    // The progress views are shown only while the progress is between 1 and 99
    var progress: Int = 0
        set(value) {
            field = value
            // INVISIBLE rather than GONE keeps the space of both views reserved, so the layout
            // does not shift when progress starts or ends.
            binding.progressBar.visibility = if (field in 1..99) View.VISIBLE else View.INVISIBLE
            binding.progressContainer.visibility = if (field in 1..99) View.VISIBLE else View.INVISIBLE
            // The bar is given the value with animation even when it is hidden. For example, 100
            // hides the views but still moves the bar to 100.
            binding.progressBar.setProgress(field, true)
            invalidate()
            requestLayout()
        }

    /**
     * Assigned first thing in the constructor, before any setter that reaches into it is called.
     */
    lateinit var binding: OverallStatusBinding

    /**
     * The only constructor requires an AttributeSet, so the view is built from XML layouts.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = OverallStatusBinding.inflate(LayoutInflater.from(context), this)

        val defaultDisplayStatus = DisplayStatus.Cumulative
        val defaultDateSpanStatus = DateSpanStatus.All
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.OverallStatusCustomView,
            0, 0
        )

        // -1 marks a missing attribute and selects the default. Otherwise the value is used as an
        // index into values(), so 1 gives Divided, and an index at or past the enum size throws.
        val displayStatusInt =
            typedArray.getInt(R.styleable.OverallStatusCustomView_displayStatus, -1)
        setDisplayStatus(
            if (displayStatusInt >= 0) OverallStatusCustomView.DisplayStatus.values().get(
                displayStatusInt
            ) else defaultDisplayStatus
        )

        val dateSpanInt =
            typedArray.getInt(R.styleable.OverallStatusCustomView_dateSpanStatus, -1)
        // Assigned through the setter so the button colors and the LiveData value are set from the
        // start.
        dateSpanStatus =
            if (dateSpanInt >= 0) OverallStatusCustomView.DateSpanStatus.values().get(dateSpanInt) else defaultDateSpanStatus


        // This runs after setDisplayStatus has already written the title. With no attribute, the
        // title keeps that text: remaining in Cumulative mode, divided in Divided mode.
        titleBoxString =
            typedArray.getString(R.styleable.OverallStatusCustomView_titleBoxString)
                ?: binding.titleView.text.toString()

        hideDisplayStatus =
            typedArray.getBoolean(R.styleable.OverallStatusCustomView_hideDisplayStatus, false)

        // Every attribute is read before recycle; the TypedArray must not be used after this.
        typedArray.recycle()

        // Flips between the two modes. Each press swaps which box is shown and rewrites the button
        // and title text.
        binding.displayStatusButton.setOnClickListener {

            when (displayStatus) {
                DisplayStatus.Divided -> {
                    setDisplayStatus(DisplayStatus.Cumulative)
                }

                DisplayStatus.Cumulative -> {
                    setDisplayStatus(DisplayStatus.Divided)
                }
            }

        }

        // Each button goes through the dateSpanStatus setter so the highlight and the LiveData
        // update together.
        binding.allButton.setOnClickListener {
            dateSpanStatus = DateSpanStatus.All
        }
        binding.todayButton.setOnClickListener {
            dateSpanStatus = DateSpanStatus.Today
        }
        binding.thisMonthButton.setOnClickListener {
            dateSpanStatus = DateSpanStatus.ThisMonth
        }


        dateSpanStatusLiveData.observeForever {

        }
    }


    /**
     * Writes all three currency labels whichever mode is showing, so switching modes needs no new
     * write.
     */
    private fun setCurrencyString(currencyString: String? = "ریال") {
        binding.balanceBox.binding.singleBox.singleCurrency.text = currencyString
        binding.balanceBox.binding.splitBoxes.negativeCurrency.text = currencyString
        binding.balanceBox.binding.splitBoxes.positiveCurrency.text = currencyString
    }

    /**
     * The chosen span's button gets primary_50 and the other two get primary_300, so exactly one
     * looks selected. Ranged changes no colors.
     */
    private fun changeDateSpanStatus(dateSpanStatus: DateSpanStatus) {
        when (dateSpanStatus) {
            DateSpanStatus.All -> {
                binding.allButton.setTextColor(
                    ContextCompat.getColor(context, R.color.primary_50)
                )
                binding.todayButton.setTextColor(
                    ContextCompat.getColor(context, R.color.primary_300)
                )
                binding.thisMonthButton.setTextColor(
                    ContextCompat.getColor(context, R.color.primary_300)
                )
            }

            DateSpanStatus.Today -> {
                binding.allButton.setTextColor(
                    ContextCompat.getColor(context, R.color.primary_300)
                )
                binding.todayButton.setTextColor(
                    ContextCompat.getColor(context, R.color.primary_50)
                )
                binding.thisMonthButton.setTextColor(
                    ContextCompat.getColor(context, R.color.primary_300)
                )
            }

            DateSpanStatus.ThisMonth -> {
                binding.allButton.setTextColor(
                    ContextCompat.getColor(context, R.color.primary_300)
                )
                binding.todayButton.setTextColor(
                    ContextCompat.getColor(context, R.color.primary_300)
                )
                binding.thisMonthButton.setTextColor(
                    ContextCompat.getColor(context, R.color.primary_50)
                )
            }

            DateSpanStatus.Ranged -> {

            }
        }
    }

    /**
     * The button shows the name of the mode it will switch to, and the title names the current
     * mode. Cumulative shows the single box and hides the split one; Divided does the reverse.
     */
    private fun changeDisplayStatus(displayStatus: DisplayStatus) {
        when (displayStatus) {
            DisplayStatus.Cumulative -> {
                binding.displayStatusButton.text = context.getString(R.string.divided)
                binding.titleView.text = context.getString(R.string.remaining)
                binding.displayStatusButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, R.drawable.ic_left_arrow_primary_300),
                    null
                )
                binding.balanceBox.binding.singleBox.singleLayout.visible()
                binding.balanceBox.binding.splitBoxes.splitLayout.gone()
            }

            DisplayStatus.Divided -> {
                binding.displayStatusButton.text = context.getString(R.string.remaining)
                binding.titleView.text = context.getString(R.string.divided)
                binding.displayStatusButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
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
     * The null path hides the currency label, and the next non-null value shows it again.
     */
    private fun setNegativeBalance(negativeBalance: Long?) {
        if (negativeBalance == null) {
            binding.balanceBox.binding.splitBoxes.negativeSum.text =
                context.getString(R.string.no_price_registered)
            binding.balanceBox.binding.splitBoxes.negativeCurrency.gone()
        } else {
            binding.balanceBox.binding.splitBoxes.negativeSum.text =
                CurrencyHelp.toBookCurrencyDelimited(negativeBalance, bookId)
            binding.balanceBox.binding.splitBoxes.negativeCurrency.visible()
        }
    }

    private fun setPositiveBalance(positiveBalance: Long?) {
        if (positiveBalance == null) {

            binding.balanceBox.binding.splitBoxes.positiveSum.text =
                context.getString(R.string.no_price_registered)
            binding.balanceBox.binding.splitBoxes.positiveCurrency.gone()
        } else {

            binding.balanceBox.binding.splitBoxes.positiveSum.text =
                CurrencyHelp.toBookCurrencyDelimited(positiveBalance, bookId)
            binding.balanceBox.binding.splitBoxes.positiveCurrency.visible()
        }
    }

    /**
     * Example: null shows no_price_registered and hides both the currency and status labels. A
     * non-zero value is formatted with bookId and both labels are shown first, then the status is
     * chosen below.
     */
    private fun setTotalBalanceAddingDelimiter(totalBalance: Long?) {
        if (totalBalance == null) {
            binding.balanceBox.binding.singleBox.singleSum.text =
                context.getString(R.string.no_price_registered)
            binding.balanceBox.binding.singleBox.singleCurrency.gone()
            binding.balanceBox.binding.singleBox.singleStatusText.gone()
        } else {

            binding.balanceBox.binding.singleBox.singleSum.text =
                CurrencyHelp.toBookCurrencyDelimited(totalBalance, bookId)
            binding.balanceBox.binding.singleBox.singleCurrency.visible()
            binding.balanceBox.binding.singleBox.singleStatusText.visible()

            // The checks run in order and only the first that matches applies. If none matches a
            // non-zero amount, the status label keeps its previous text and color.
            if (totalBalance.isGreenAndBedehkar()) {
                binding.balanceBox.binding.singleBox.singleStatusText.setTextColor(
                    ContextCompat.getColor(context, R.color.green_500)
                )
                binding.balanceBox.binding.singleBox.singleStatusText.text = context.getString(R.string.i_owe)
            } else if (totalBalance.isRedAndTalabkar()) {
                binding.balanceBox.binding.singleBox.singleStatusText.text =
                    context.getString(R.string.i_indept)
                binding.balanceBox.binding.singleBox.singleStatusText.setTextColor(
                    ContextCompat.getColor(context, R.color.red_500)
                )
            } else if (totalBalance == 0L) {
                binding.balanceBox.binding.singleBox.singleSum.text =
                    context.getString(R.string.settled)
                binding.balanceBox.binding.singleBox.singleCurrency.gone()
                binding.balanceBox.binding.singleBox.singleStatusText.gone()
            }

        }
    }
}
