/*
 * Renders a shared-partner balance summary as a custom RelativeLayout whose properties write
 * straight into an inflated OverallStatusBinding. It has two modes: a cumulative single box fed by
 * totalNetBalance, and a divided pair of red and green boxes fed by totalNegativeBalance,
 * totalPositiveBalance and the box span properties. A toggle label flips between the modes.
 * Assigning summary fans one value out to all three balance properties and then rewrites the
 * divided boxes as coloured spans. Three date-span tabs recolour themselves on tap and publish the
 * choice through dateSpanStatusLiveData.
 */
package net.galrevo.booking.ui.view.customView.v4components

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.color
import androidx.core.text.scale

import kotlin.math.abs

import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.isGreenAndBedehkar
import net.galrevo.booking.utilModule.general.isRedAndTalabkar
import net.galrevo.booking.utilModule.general.visible

import unnamed.OverallStatusBinding
import unnamed.SharedPartnerSummary3
import androidx.lifecycle.MutableLiveData as Mutex

/**
 * The constructor takes a non-null AttributeSet, which init reads for the currencyText,
 * titleBoxString, hideDisplayStatus and hideDateSpan styleable attributes.
 */
class OverallStatusViewSharedPartner(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {

    private val TAG = "OverallStatusViewSharedPartner"

    /**
     * Assigned as the first step of init. Property initializers only fill backing fields and never
     * run the custom setters, so no setter touches binding before it exists.
     */
    private lateinit var binding: OverallStatusBinding
    /**
     * Starts as Cumulative, which init applies through setDisplayStatus. Afterwards only the
     * toggle click listener changes it.
     */
    private var displayStatus: DisplayStatusMode = DisplayStatusMode.Cumulative

    /**
     * A non-null value is published to dateSpanStatusLiveData and recolours the tabs. A null value
     * is only stored and redrawn, leaving the tab colours and LiveData as they were. The initial
     * All bypasses this setter, so the tabs keep their layout colours until the first assignment.
     */
    var dateSpanStatus: DateSpanFilter? = DateSpanFilter.All
        set(value) {
            field = value
            value?.let {
                setDateSpanStatusLiveData(it)
                changeDateSpanStatus(it)
            }

            invalidate()
            requestLayout()
        }

    /**
     * postValue delivers later on the main thread. If the value changes twice before dispatch,
     * observers may see only the last one. Starts at All to match dateSpanStatus.
     */
    val dateSpanStatusLiveData: Mutex<DateSpanFilter> = Mutex(DateSpanFilter.All)

    /**
     * Exactly one tab gets primary_50 and the other two get primary_300. For example, Today gives
     * txtToday primary_50, while txtAll and txtThisMonth get primary_300.
     */
    private fun changeDateSpanStatus(value: DateSpanFilter) {
        when (value) {
            DateSpanFilter.All -> {
                binding.txtThisMonth.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.primary_300
                    )
                )
                binding.txtToday.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.primary_300
                    )
                )
                binding.txtAll.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.primary_50
                    )
                )
            }
            DateSpanFilter.Today -> {
                binding.txtThisMonth.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.primary_300
                    )
                )
                binding.txtToday.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.primary_50
                    )
                )
                binding.txtAll.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.primary_300
                    )
                )
            }
            DateSpanFilter.ThisMonth -> {
                binding.txtThisMonth.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.primary_50
                    )
                )
                binding.txtToday.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.primary_300
                    )
                )
                binding.txtAll.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.primary_300
                    )
                )
            }
        }
    }

    /**
     * The toggle shows the label of the other mode, and the title shows the label of the current
     * one. In Cumulative, the toggle reads divided with a left arrow, the title reads remaining,
     * and only the cumulative layout is visible. Each call overwrites txtTitleBoxString without
     * updating the titleBoxString field.
     */
    private fun changeDisplayStatus(displayStatus: DisplayStatusMode) {
        when (displayStatus) {
            DisplayStatusMode.Cumulative -> {
                binding.txtDisplayStatus.text = context.getString(R.string.divided)
                binding.txtTitleBoxString.text = context.getString(R.string.remaining)
                binding.txtDisplayStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, R.drawable.ic_left_arrow_primary_300),
                    null
                )
                binding.statusDetails.binding.detailsCumulative.layout.visible()
                binding.statusDetails.binding.detailsDivided.layout.gone()
            }
            DisplayStatusMode.Divided -> {
                binding.txtDisplayStatus.text = context.getString(R.string.remaining)
                binding.txtTitleBoxString.text = context.getString(R.string.divided)
                binding.txtDisplayStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, R.drawable.ic_right_arrow_primary_300),
                    null
                )
                binding.statusDetails.binding.detailsCumulative.layout.gone()
                binding.statusDetails.binding.detailsDivided.layout.visible()
            }
        }
    }

    /**
     * The one currency text goes to all three currency labels. Whether each label shows is decided
     * separately by the balance setters.
     */
    private fun setCurrencyString(currencyString: String) {
        binding.statusDetails.binding.detailsCumulative.txtCurrency.text = currencyString
        binding.statusDetails.binding.detailsDivided.txtRedCurrency.text = currencyString
        binding.statusDetails.binding.detailsDivided.txtGreenCurrency.text = currencyString
    }

    /**
     * postValue rather than setValue, so the call is accepted from any thread.
     */
    private fun setDateSpanStatusLiveData(dateSpanStatus: DateSpanFilter) {
        dateSpanStatusLiveData.postValue(dateSpanStatus)
    }

    /**
     * Stores the mode before applying it, because the toggle listener reads displayStatus to pick
     * the next mode.
     */
    private fun setDisplayStatus(value: DisplayStatusMode) {
        displayStatus = value
        changeDisplayStatus(displayStatus)

        invalidate()
        requestLayout()
    }

    /**
     * Null shows the no-price text and hides the red currency label. Otherwise the amount is
     * formatted with its sign as given. A non-null summary then overwrites this text with an
     * unsigned red span through redBoxSum.
     */
    private fun setNegativeBalance(negativeBalance: Long?) {
        if (negativeBalance == null) {
            binding.statusDetails.binding.detailsDivided.txtMinusBox.text =
                context.getString(R.string.no_price_registered)
            binding.statusDetails.binding.detailsDivided.txtRedCurrency.gone()
        } else {
            binding.statusDetails.binding.detailsDivided.txtMinusBox.text =
                CurrencyHelp.toBookCurrencyDelimited(negativeBalance)
            binding.statusDetails.binding.detailsDivided.txtRedCurrency.visible()
        }
    }

    /**
     * Mirrors setNegativeBalance for the green box: null shows the no-price text and hides the
     * green currency label.
     */
    private fun setPositiveBalance(value: Long?) {
        if (value == null) {
            binding.statusDetails.binding.detailsDivided.txtPositiveBox.text =
                context.getString(R.string.no_price_registered)
            binding.statusDetails.binding.detailsDivided.txtGreenCurrency.gone()
        } else {
            binding.statusDetails.binding.detailsDivided.txtPositiveBox.text =
                CurrencyHelp.toBookCurrencyDelimited(value)
            binding.statusDetails.binding.detailsDivided.txtGreenCurrency.visible()
        }
    }

    /**
     * Null hides both the currency and status labels. Otherwise both are made visible and the
     * branches below are tried in order. If no branch matches, the status label stays visible with
     * the text and colour left by the previous call or the layout.
     */
    private fun setTotalBalanceAddingDelimiter(totalBalance: Long?) {
        if (totalBalance == null) {
            binding.statusDetails.binding.detailsCumulative.txtTotalBox.text =
                context.getString(R.string.no_price_registered)
            binding.statusDetails.binding.detailsCumulative.txtCurrency.gone()
            binding.statusDetails.binding.detailsCumulative.txtBoxStatus.gone()
        } else {
            binding.statusDetails.binding.detailsCumulative.txtTotalBox.text =
                CurrencyHelp.toBookCurrencyDelimited(totalBalance)
            binding.statusDetails.binding.detailsCumulative.txtCurrency.visible()
            binding.statusDetails.binding.detailsCumulative.txtBoxStatus.visible()
            when {
                // Green with i_owe, and red with i_indept below, are chosen by the two extension
                // helpers alone. Zero reaches the settled branch only when neither helper accepts
                // it.
                totalBalance.isGreenAndBedehkar() -> {
                    binding.statusDetails.binding.detailsCumulative.txtBoxStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.green_500
                        )
                    )
                    binding.statusDetails.binding.detailsCumulative.txtBoxStatus.text =
                        context.getString(R.string.i_owe)
                }
                totalBalance.isRedAndTalabkar() -> {
                    binding.statusDetails.binding.detailsCumulative.txtBoxStatus.text =
                        context.getString(R.string.i_indept)
                    binding.statusDetails.binding.detailsCumulative.txtBoxStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.red_500
                        )
                    )
                }
                // Re-hides the two labels made visible just above, so a zero total shows only the
                // settled text, without currency or status.
                totalBalance == 0L -> {
                    binding.statusDetails.binding.detailsCumulative.txtCurrency.gone()
                    binding.statusDetails.binding.detailsCumulative.txtBoxStatus.gone()
                    binding.statusDetails.binding.detailsCumulative.txtTotalBox.text =
                        context.getString(R.string.settled)
                }
            }
        }
    }

    /**
     * Cumulative shows all data in one box, and Divided shows each side in its own box, as the
     * hideDisplayStatus KDoc describes.
     */
    enum class DisplayStatusMode {
        Cumulative,
        Divided,
    }

    /**
     * The three balance properties write plain formatted text first. greenBoxSum and redBoxSum
     * then overwrite txtPositiveBox and txtMinusBox with spans, so the spans are what stay on
     * screen. The currency label visibility still comes from setNegativeBalance and
     * setPositiveBalance. Assigning null changes no view text.
     */
    var summary: SharedPartnerSummary3? = null
        set(value) {
            field = value
            value?.let {
                totalNetBalance = it.totalBalance
                totalNegativeBalance = it.negativeBalance
                totalPositiveBalance = it.positiveBalance

                //[  greenBox ]
                greenBoxSum = SpannableString.valueOf(
                    SpannableStringBuilder()
                        .color(resources.getColor(R.color.green)) {
                            // The green amount keeps the sign of positiveBalance, while the red
                            // amount below goes through abs.
                            val sum =
                                CurrencyHelp.toBookCurrencyDelimited(it.positiveBalance)
                            append(sum)
                        }
                        .scale(0.6f) {}
                )

                //[  redBox ]
                redBoxSum = SpannableString.valueOf(
                    SpannableStringBuilder()
                        .bold {
                            color(resources.getColor(R.color.red_500)) {
                                // abs drops the sign, so a negativeBalance of -15000 shows as the
                                // formatted 15000 in bold red. setNegativeBalance had just written
                                // it signed.
                                val sum =
                                    CurrencyHelp.toBookCurrencyDelimited(abs(it.negativeBalance))
                                append(sum)
                            }
                            scale(0.6f) {}
                        }
                )

                // set box statuses
                greenBoxStatus = SpannableString.valueOf(
                    SpannableStringBuilder()
                        .append("خواهید داد")
                )

                // Both box statuses are replaced on every non-null summary with fixed literal
                // texts, not the string resources used as their initial values.
                redBoxStatus = SpannableString.valueOf(
                    SpannableStringBuilder()
                        .append("خواهید گرفت")
                )
            }

            // Every setter ends with invalidate and requestLayout, because new text can change the
            // view's measured size.
            invalidate()
            requestLayout()
        }

    //- green and red box

    var redBoxStatus: SpannableString =
        SpannableString.valueOf(context.getString(R.string.i_indept))
        set(value) {
            // The initializer assigns the field directly, so txtRedBoxStatus keeps its layout text
            // until this setter first runs. The same holds for the other span properties.
            field = value
            //[ redBox ]
            binding.statusDetails.binding.detailsDivided.txtRedBoxStatus.text = value

            invalidate()
            requestLayout()
        }

    var redBoxSum: SpannableString = SpannableString.valueOf("0")
        set(value) {
            // txtMinusBox is shared with setNegativeBalance, so whichever of the two writes last
            // decides what shows.
            field = value
            //[ redBox ]
            binding.statusDetails.binding.detailsDivided.txtMinusBox.text = value

            invalidate()
            requestLayout()
        }

    var greenBoxStatus: SpannableString =
        SpannableString.valueOf(context.getString(R.string.i_owe))
        set(value) {
            field = value
            //[  greenBox ]
            binding.statusDetails.binding.detailsDivided.txtGreenBoxStatus.text = value

            invalidate()
            requestLayout()
        }

    var greenBoxSum: SpannableString = SpannableString.valueOf("0")
        set(value) {
            // txtPositiveBox is shared with setPositiveBalance, so the last writer wins.
            field = value
            //[  greenBox ]
            binding.statusDetails.binding.detailsDivided.txtPositiveBox.text = value

            invalidate()
            requestLayout()
        }


    //- Cumulative view

    var singleBoxSum: SpannableString = SpannableString.valueOf("0")
        set(value) {
            // Writes the same txtTotalBox as totalNetBalance, but leaves the currency and status
            // label visibility unchanged.
            field = value
            //[  single box ]
            binding.statusDetails.binding.detailsCumulative.txtTotalBox.text = value

            invalidate()
            requestLayout()
        }

    var singleBoxStatus: SpannableString = SpannableString.valueOf("وضعیت")
        set(value) {
            // Targets txtSingleBoxStatus, a different view from the txtBoxStatus that
            // setTotalBalanceAddingDelimiter colours.
            field = value
            //[  single box ]
            binding.statusDetails.binding.detailsCumulative.txtSingleBoxStatus.text = value

            invalidate()
            requestLayout()
        }

    var titleBoxString: String =
        context.getString(R.string.remaining)
        set(value) {
            // changeDisplayStatus also rewrites txtTitleBoxString on every toggle without updating
            // this field. After a toggle, this value can differ from what is shown.
            field = value
            binding.txtTitleBoxString.text = value

            invalidate()
            requestLayout()
        }

//----------------------------------------------------- EXTERN ATTRS


    /**
     * hide the display status toggle:
     * cumulative mode : in this mode display data in one view ( single box )
     * divided mode : in this mode display each side of data in separate box ( two box )
     */

    var hideDisplayStatus: Boolean = false
        set(value) {
            // Hiding the toggle leaves displayStatus as it is, so the view stays in whichever mode
            // was active.
            field = value
            if (value) {
                binding.txtDisplayStatus.visibility = View.GONE
            } else {
                binding.txtDisplayStatus.visibility = View.VISIBLE
            }

            invalidate()
            requestLayout()
        }

    var totalNegativeBalance: Long? = null
        set(value) {
            field = value
            // Delegates to setNegativeBalance, which handles null by showing the no-price text.
            setNegativeBalance(value)

            invalidate()
            requestLayout()
        }
    var totalPositiveBalance: Long? = null
        set(value) {
            field = value
            // Delegates to setPositiveBalance, with the same null handling.
            setPositiveBalance(value)

            invalidate()
            requestLayout()
        }

    /**
     * contains total net balance
     */
    var totalNetBalance: Long? = null
        set(value) {
            field = value
            // Drives the cumulative box, including the status colour and the settled case for
            // zero.
            setTotalBalanceAddingDelimiter(value)

            invalidate()
            requestLayout()
        }

    /**
     * hide date span tabs of view ( all, today, this month )
     */
    var hideDateSpan: Boolean = true
        set(value) {
            // Changes only the tabs' visibility. dateSpanStatus and the LiveData keep their
            // current values.
            field = value
            if (value) {
                binding.txtAll.visibility = View.GONE
                binding.txtToday.visibility = View.GONE
                binding.txtThisMonth.visibility = View.GONE
            } else {
                binding.txtAll.visibility = View.VISIBLE
                binding.txtToday.visibility = View.VISIBLE
                binding.txtThisMonth.visibility = View.VISIBLE
            }

            invalidate()
            requestLayout()
        }

    /**
     * currency text shown next to the amounts
     */
    var currencyText: String? = "ریال"
        set(value) {
            // Null is stored, but the currency labels keep their previous text. In init, an absent
            // attribute therefore replaces the literal default with null, and the labels keep
            // their layout text.
            field = value
            value?.let {
                setCurrencyString(it)
            }

            invalidate()
            requestLayout()
        }

    init {
        // Inflation comes first because most of the setters assigned below write to binding.
        binding = OverallStatusBinding.inflate(LayoutInflater.from(context), this)
        val obtainStyledAttributes =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.OverallStatusViewSharedPartner
            )

        // Runs before titleBoxString is assigned, so a title from XML wins over the one this call
        // writes, until the first toggle.
        setDisplayStatus(displayStatus)

        // getString returns null when the attribute is absent, and that null passes straight into
        // the currencyText setter.
        currencyText =
            obtainStyledAttributes.getString(R.styleable.OverallStatusViewSharedPartner_currencyText)

        titleBoxString =
            obtainStyledAttributes.getString(R.styleable.OverallStatusViewSharedPartner_titleBoxString)
                ?: context.getString(R.string.remaining)

        hideDisplayStatus =
            obtainStyledAttributes.getBoolean(
                R.styleable.OverallStatusViewSharedPartner_hideDisplayStatus,
                false
            )

        hideDateSpan =
            obtainStyledAttributes.getBoolean(
                R.styleable.OverallStatusViewSharedPartner_hideDateSpan,
                false
            )

        // The TypedArray is recycled only after every attribute read above.
        obtainStyledAttributes.recycle()

        // Forces the tabs hidden, whatever the hideDateSpan attribute gave. Code can show them
        // later by assigning false.
        hideDateSpan = true

        // Flips between the two modes on each tap, using the stored displayStatus to choose the
        // next one.
        binding.txtDisplayStatus.setOnClickListener {
            when (displayStatus) {
                DisplayStatusMode.Cumulative -> {
                    setDisplayStatus(DisplayStatusMode.Divided)
                }
                DisplayStatusMode.Divided -> {
                    setDisplayStatus(DisplayStatusMode.Cumulative)
                }
            }
        }

        binding.txtAll.setOnClickListener {
            // Taps go through the dateSpanStatus setter. Tapping the already selected tab posts
            // the same value again and reapplies the same colours.
            dateSpanStatus = DateSpanFilter.All
        }
        binding.txtToday.setOnClickListener {
            dateSpanStatus = DateSpanFilter.Today
        }
        binding.txtThisMonth.setOnClickListener {
            dateSpanStatus = DateSpanFilter.ThisMonth
        }

        dateSpanStatusLiveData.observe { }
    }

    /**
     * One constant per date tab. These are also the values carried by dateSpanStatusLiveData.
     */
    enum class DateSpanFilter {
        All,
        Today,
        ThisMonth
    }
}
