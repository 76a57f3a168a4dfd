/*
 * Shows the counts and toman totals of received and owned shared cheques in a ConstraintLayout
 * whose views are inflated and bound by hand. Assigning a non-null summary fills the labels and
 * amounts and shows the currency labels. A null summary, like the initial state set in init, shows
 * zero counts and a no-price text and hides the currency labels. Construction throws
 * NullPointerException if the layout lacks any required view.
 */
package net.galrevo.booking.ui.view.customView.v4components

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import net.galrevo.booking.R
import net.galrevo.booking.databinding.LayoutOverallStatusSharedChequeBinding
import net.galrevo.booking.utilModule.general.CurrencyHelp
import unnamed.SharedChequeWidgetSummary

class OverallStatusViewSharedCheque(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * positiveSum goes through abs, but negativeSum is formatted as given, so the owned amount
     * keeps whatever sign the summary carries.
     */
    var summary: SharedChequeWidgetSummary? = null
        set(value) {
            field = value
            if (value == null) {
                showEmptyState()
            } else {
                binding.receivedLabel.text = context.getString(
                    R.string.cheque_status_received,
                    value.positiveCounts
                )
                binding.receivedAmount.text = CurrencyHelp.toTomanDelimited(
                    kotlin.math.abs(value.positiveSum)
                )
                binding.ownedLabel.text = context.getString(
                    R.string.cheque_status_owned,
                    value.negativeCounts
                )
                binding.ownedAmount.text = CurrencyHelp.toTomanDelimited(
                    value.negativeSum
                )
                binding.receivedCurrency.visibility = VISIBLE
                binding.ownedCurrency.visibility = VISIBLE
            }
            invalidate()
            requestLayout()
        }

    private val binding: LayoutOverallStatusSharedChequeBinding

    /**
     * binding must be assigned before showEmptyState, which reads it. Inflating with attachToRoot
     * false and then calling addView attaches the view exactly once.
     */
    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_overall_status_shared_cheque, this, false)
        addView(view)
        binding = bindViews(view)
        showEmptyState()
    }

    // Every view of the layout is required; the first missing one fails the binding.
    private fun bindViews(view: View): LayoutOverallStatusSharedChequeBinding {
        // These first three ids are only checked for presence; their views are not kept in the
        // binding.
        ViewBindings.findChildViewById<View>(view, R.id.card_view_summary) ?: missingView(view, R.id.card_view_summary)
        ViewBindings.findChildViewById<View>(view, R.id.layout_gave_cheque) ?: missingView(view, R.id.layout_gave_cheque)
        ViewBindings.findChildViewById<View>(view, R.id.layout_got_cheque) ?: missingView(view, R.id.layout_got_cheque)
        val gaveAmount = ViewBindings.findChildViewById(view, R.id.tv_gave_amount) as TextView?
            ?: missingView(view, R.id.tv_gave_amount)
        val gaveCurrency = ViewBindings.findChildViewById(view, R.id.tv_gave_currency) as TextView?
            ?: missingView(view, R.id.tv_gave_currency)
        val gaveTitle = ViewBindings.findChildViewById(view, R.id.tv_gave_title) as TextView?
            ?: missingView(view, R.id.tv_gave_title)
        val gotAmount = ViewBindings.findChildViewById(view, R.id.tv_got_amount) as TextView?
            ?: missingView(view, R.id.tv_got_amount)
        val gotCurrency = ViewBindings.findChildViewById(view, R.id.tv_got_currency) as TextView?
            ?: missingView(view, R.id.tv_got_currency)
        val gotTitle = ViewBindings.findChildViewById(view, R.id.tv_got_title) as TextView?
            ?: missingView(view, R.id.tv_got_title)
        // The six TextViews are passed by position, gave group first and then got group, so the
        // order must match the binding constructor.
        return LayoutOverallStatusSharedChequeBinding(gaveAmount, gaveCurrency, gaveTitle, gotAmount, gotCurrency, gotTitle)
    }

    /**
     * Returning Nothing lets each elvis branch type-check as a TextView. getResourceName puts the
     * readable id name into the message.
     */
    private fun missingView(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Counts are formatted with 0, so the labels use the same string templates as the filled
     * state.
     */
    private fun showEmptyState() {
        binding.run {
            receivedLabel.text = context.getString(R.string.cheque_status_received, 0)
            receivedAmount.text = context.getString(R.string.no_price_registered)
            receivedCurrency.visibility = GONE
            ownedLabel.text = context.getString(R.string.cheque_status_owned, 0)
            ownedAmount.text = context.getString(R.string.no_price_registered)
            ownedCurrency.visibility = GONE
        }
    }
}
