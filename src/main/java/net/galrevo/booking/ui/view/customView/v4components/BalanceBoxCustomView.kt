/*
 * Inflates a balance box with a two-part row and a single row, checks each child view it looks up,
 * and packs them into a BalanceBoxBinding that other views reach through the public binding
 * property. XML attributes are read once during construction to set balanceValue, balanceBoxStatus
 * and the currency text. Setting balanceBoxStatus switches the single row between an Empty look
 * and a Green/Red look. In the Empty look the currency and status are hidden and the no-price
 * string is shown. In the Green/Red look they are shown, with balanceValue as the sum.
 */
package net.galrevo.booking.ui.view.customView.v4components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import unnamed.SingleBoxBinding
import unnamed.SplitBoxesBinding
import unnamed.BalanceBoxBinding
import androidx.viewbinding.ViewBindings

class BalanceBoxCustomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Matched by ordinal to the balanceBoxStatus XML integer, so 0 is Empty, 1 Green and 2 Red;
     * Green and Red produce the same single-row look here.
     */
    enum class BalanceBoxStatus {
        Empty,
        Green,
        Red
    }

/**
 * Public so a parent view can write into the split and single rows; it is valid only after
 * initViews assigns it, and every custom setter writes through it.
 */
lateinit    var binding: BalanceBoxBinding
    /**
     * Each assignment copies the string into the single row's currency TextView; the initial value
     * is only the field default and reaches the view only once the setter runs.
     */
    private var currencytText: String? = "ریال"
        set(value) {
            field = value
            setCurrencyTextInBoxValue(value)
            invalidate()
            requestLayout()
        }

    /**
     * Assigning re-runs changeViewBasedOnBalanceStatus even when the value is unchanged, which
     * also refreshes the sum from balanceValue.
     */
    var balanceBoxStatus: BalanceBoxStatus = BalanceBoxStatus.Empty
        set(value) {
            field = value
            changeViewBasedOnBalanceStatus( value)
            invalidate()
            requestLayout()}

    /**
     * Setting this only stores the string and requests a redraw; the single-row sum picks it up
     * the next time balanceBoxStatus is set to Green or Red.
     */
    var balanceValue: String? = "0"
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }

    init {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet) {
        // attachToRoot is false, so the inflated layout is returned on its own and then added
        // explicitly as this view's child.
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_balance_box_custom_view,
            this,
            false
        )
        addView(view)

        // Bind the double (green/red) row and the single row of the inflated layout
        var rowId = R.id.double_balance_row
        val doubleRow = ViewBindings.findChildViewById<View>(view, rowId)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(rowId))
        val doubleLayout = doubleRow as ConstraintLayout
        var id = R.id.tv_double_box_balance_green_balance
        val greenBalance = ViewBindings.findChildViewById(doubleRow, id) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + doubleRow.resources.getResourceName(id))
        id = R.id.tv_double_box_balance_green_currency
        val greenCurrency = ViewBindings.findChildViewById(doubleRow, id) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + doubleRow.resources.getResourceName(id))
        id = R.id.tv_double_box_balance_green_status
        val greenStatus = ViewBindings.findChildViewById(doubleRow, id) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + doubleRow.resources.getResourceName(id))
        id = R.id.tv_double_box_balance_red_balance
        val redBalance = ViewBindings.findChildViewById(doubleRow, id) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + doubleRow.resources.getResourceName(id))
        id = R.id.tv_double_box_balance_red_currency
        val redCurrency = ViewBindings.findChildViewById(doubleRow, id) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + doubleRow.resources.getResourceName(id))
        id = R.id.tv_double_box_balance_red_status
        val redStatus = ViewBindings.findChildViewById(doubleRow, id) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + doubleRow.resources.getResourceName(id))
        // The two background views are only checked for presence; they are not kept in the
        // binding.
        id = R.id.view_green_background
        if (ViewBindings.findChildViewById<View>(doubleRow, id) == null) {
            throw NullPointerException("Missing required view with ID: " + doubleRow.resources.getResourceName(id))
        }
        id = R.id.view_red_background
        if (ViewBindings.findChildViewById<View>(doubleRow, id) == null) {
            throw NullPointerException("Missing required view with ID: " + doubleRow.resources.getResourceName(id))
        }
        // The row layout comes first, then the green balance, currency and status TextViews, then
        // the red ones in the same order.
        val state = SplitBoxesBinding(
            doubleLayout,
            greenBalance,
            greenCurrency,
            greenStatus,
            redBalance,
            redCurrency,
            redStatus
        )

        rowId = R.id.single_balance_row
        val singleRow = ViewBindings.findChildViewById<View>(view, rowId)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(rowId))
        val singleLayout = singleRow as ConstraintLayout
        id = R.id.tv_row_status_balance_row
        val status = ViewBindings.findChildViewById(singleRow, id) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + singleRow.resources.getResourceName(id))
        id = R.id.tv_single_balance_box_debt_or_demand
        val debtOrDemand = ViewBindings.findChildViewById(singleRow, id) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + singleRow.resources.getResourceName(id))
        id = R.id.tv_single_box_balance
        val balance = ViewBindings.findChildViewById(singleRow, id) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + singleRow.resources.getResourceName(id))
        id = R.id.tv_single_box_currency
        val currency = ViewBindings.findChildViewById(singleRow, id) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + singleRow.resources.getResourceName(id))
        val config = SingleBoxBinding(singleLayout, status, debtOrDemand, balance, currency)

        // Assigned here, before the attribute block, because the setters invoked there write
        // through binding; reading it earlier throws UninitializedPropertyAccessException.
        binding = BalanceBoxBinding(
                state,
            config
        )

        context.obtainStyledAttributes(attrs, R.styleable.BalanceBoxCustomView, 0, 0)
            .also { a ->
                // getString returns null for an unset attribute, so both properties may become
                // null. balanceValue is read before the status so the status setter shows it, and
                // currencytText's setter writes to the single-row currency TextView.
                balanceValue = a.getString(R.styleable.BalanceBoxCustomView_balanceValue)
                a.getInt(R.styleable.BalanceBoxCustomView_balanceBoxStatus, -1)
                    .also { status ->
                        balanceBoxStatus = if (status >= 0) {
                            // The attribute integer is used directly as the ordinal, so 1 gives
                            // Green; the -1 default selects Empty, and a value of three or more
                            // would throw ArrayIndexOutOfBoundsException.
                            BalanceBoxStatus.values()[status]
                        } else {
                            BalanceBoxStatus.Empty
                        }
                    }
                currencytText = a.getString(R.styleable.BalanceBoxCustomView_BalanceBoxCurrencyText)
            }.recycle()
    }


    /**
     * Changes only the single row; the split row's views are left untouched.
     */
    private fun changeViewBasedOnBalanceStatus(value: BalanceBoxStatus) {
        when (value) {
            BalanceBoxStatus.Empty -> {
                binding.singleBox.singleCurrency.gone()
                binding.singleBox.singleStatusText.gone()
                binding.singleBox.singleSum.text =
                    context.getString(R.string.no_price_registered)
            }

            BalanceBoxStatus.Green, BalanceBoxStatus.Red -> {
                binding.singleBox.singleCurrency.visible()
                binding.singleBox.singleStatusText.visible()
                // balanceValue can be null here, which clears the sum text.
                binding.singleBox.singleSum.text = balanceValue

            }
        }

    }

    private fun setCurrencyTextInBoxValue(currencytText : String?) {
        binding.singleBox.singleCurrency.text = currencytText
    }
}
