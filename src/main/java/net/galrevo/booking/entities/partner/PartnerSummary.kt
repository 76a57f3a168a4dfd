/*
 * Summarizes a book's partner balances as counts and sums of positive and negative balances, plus
 * a total. Four methods render these as colored Android spannable text for display, red for
 * negative values and green for positive ones. Each builds a fresh builder, so the methods share
 * no state and can be called in any order.
 */
package net.galrevo.booking.entities.partner

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.CurrencyHelp

/**
 * Every field defaults to null, so a partly filled summary still renders, showing "0" for each
 * missing value.
 */
data class PartnerSummary(
    val totalBalance: Long? = null,
    val positiveCount: Long? = null,
    val positiveSum: Long? = null,
    val negativeCount: Long? = null,
    val negativeSum: Long? = null,
    val bookId: String? = null
) {
    /**
     * The span covers only the number; startPos is 0 because the builder is empty. With
     * SPAN_INCLUSIVE_EXCLUSIVE, text appended after the span end is not colored. For example,
     * negativeCount 3 gives a red "3" followed by the label in the default color.
     */
    fun getNegativeCountDescriptive(context: Context): SpannableString {
        val spb = SpannableStringBuilder()
        val redForegroundColor = ContextCompat.getColor(context, R.color.red_500)
        val span = ForegroundColorSpan(redForegroundColor)
        val startPos = spb.length
        spb.append(negativeCount?.toString() ?: "0")
        spb.setSpan(span, startPos, spb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spb.append(" پرداخت")
        return SpannableString.valueOf(spb)
    }

    /**
     * Formats the sum through CurrencyHelp with the book id, and shows "0" when the sum is null.
     * No label is appended, so the whole text is red.
     */
    fun getNegativeSumDescriptive(context: Context): SpannableString {
        val spb = SpannableStringBuilder()
        val redForegroundColor = ContextCompat.getColor(context, R.color.red_500)
        val span = ForegroundColorSpan(redForegroundColor)
        val startPos = spb.length
        spb.append(negativeSum?.let { CurrencyHelp.toBookCurrencyDelimited(it, bookId) } ?: "0")
        spb.setSpan(span, startPos, spb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return SpannableString.valueOf(spb)
    }

    /**
     * Works like the negative count, but uses the green color resource and a different label.
     */
    fun getPositiveCountDescriptive(context: Context): SpannableString {
        val spb = SpannableStringBuilder()
        val redForegroundColor = ContextCompat.getColor(context, R.color.green)
        val span = ForegroundColorSpan(redForegroundColor)
        val startPos = spb.length
        spb.append(positiveCount?.toString() ?: "0")
        spb.setSpan(span, startPos, spb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spb.append(" دریافت")
        return SpannableString.valueOf(spb)
    }

    /**
     * Works like the negative sum, but the formatted amount is green.
     */
    fun getPositiveSumDescriptive(context: Context): SpannableString {
        val spb = SpannableStringBuilder()
        val redForegroundColor = ContextCompat.getColor(context, R.color.green)
        val span = ForegroundColorSpan(redForegroundColor)
        val startPos = spb.length
        spb.append(positiveSum?.let { CurrencyHelp.toBookCurrencyDelimited(it, bookId) } ?: "0")
        spb.setSpan(span, startPos, spb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return SpannableString.valueOf(spb)
    }
}
