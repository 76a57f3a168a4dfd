/*
 * Holds a partner's balance totals and renders its counts and sums as colored display text. Each
 * of the four builders starts with an empty SpannableStringBuilder and appends a number, or "0"
 * when the field is null. It colors only that number, red for the negative side and green for the
 * positive side, and returns an immutable SpannableString. The count builders append a trailing
 * label after the colored number. The sum builders format the amount through CurrencyHelp with
 * bookId and add no label.
 */
package net.galrevo.booking.entities

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.CurrencyHelp

data class PartnerSummary(
    val totalBalance: Long? = null,
    val positiveCount: Long? = null,
    val positiveSum: Long? = null,
    val negativeCount: Long? = null,
    val negativeSum: Long? = null,
    val bookId: String? = null
) {
    fun getNegativeCountDescriptive(context: Context): SpannableString {

        val spannableStringBuilder = SpannableStringBuilder()

        val colorAgainst = ContextCompat.getColor(context, R.color.red_500)
        val colorAgainstSpan = ForegroundColorSpan(colorAgainst)
        var start = spannableStringBuilder.length
        // The builder is empty here, so start is 0. For a negativeCount of 12, the span covers
        // "12", which is range 0 to 2.
        spannableStringBuilder.append(this.negativeCount?.toString() ?: "0")
        spannableStringBuilder.setSpan(
            colorAgainstSpan,
            start,
            spannableStringBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // INCLUSIVE_EXCLUSIVE means text appended at the span's end is not covered, so this label
        // keeps the default color.
        spannableStringBuilder
            .append(" پرداخت")
        return SpannableString.valueOf(spannableStringBuilder)
    }

    fun getNegativeSumDescriptive(context: Context): SpannableString {

        val spannableStringBuilder = SpannableStringBuilder()

        context.run {
            val colorAgainst = ContextCompat.getColor(context, R.color.red_500)
            val colorAgainstSpan = ForegroundColorSpan(colorAgainst)
            var start = spannableStringBuilder.length
            // Inside context.run, `this` is the Context, so the label makes the read of this
            // summary's field explicit.
            spannableStringBuilder.append(
                this@PartnerSummary.negativeSum?.let {
                    // A null bookId is passed through unchanged, and the number format comes from
                    // CurrencyHelp.
                    CurrencyHelp.toBookCurrencyDelimited(
                        it, bookId
                    )
                } ?: "0"
            )
            spannableStringBuilder.setSpan(
                colorAgainstSpan,
                start,
                spannableStringBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // Because run is inline, this return exits getNegativeSumDescriptive itself, not just
            // the lambda.
            return SpannableString.valueOf(spannableStringBuilder)
        }
    }

    fun getPositiveCountDescriptive(context: Context): SpannableString {

        val spannableStringBuilder = SpannableStringBuilder()

        context.run {


            val colorAgainst = ContextCompat.getColor(context, R.color.green)
            val colorAgainstSpan = ForegroundColorSpan(colorAgainst)
            var start = spannableStringBuilder.length
            spannableStringBuilder.append(
                this@PartnerSummary.positiveCount?.toString() ?: "0"
            )
            spannableStringBuilder.setSpan(
                colorAgainstSpan,
                start,
                spannableStringBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // This label is appended after run finishes and beyond the span's exclusive end, so only
        // the count is green.
        spannableStringBuilder
            .append(" دریافت")

        return SpannableString.valueOf(spannableStringBuilder)

    }

    /**
     * Mirrors getNegativeSumDescriptive with green instead of red. A null positiveSum shows "0"
     * with no currency formatting.
     */
    fun getPositiveSumDescriptive(context: Context): SpannableString {

        val spannableStringBuilder = SpannableStringBuilder()

        context.run {


            val colorAgainst = ContextCompat.getColor(context, R.color.green)
            val colorAgainstSpan = ForegroundColorSpan(colorAgainst)
            var start = spannableStringBuilder.length
            spannableStringBuilder.append(
                this@PartnerSummary.positiveSum?.let {
                    CurrencyHelp.toBookCurrencyDelimited(
                        it, bookId
                    )
                } ?: "0"
            )

            spannableStringBuilder.setSpan(
                colorAgainstSpan,
                start,
                spannableStringBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            return SpannableString.valueOf(spannableStringBuilder)
        }
    }


}
