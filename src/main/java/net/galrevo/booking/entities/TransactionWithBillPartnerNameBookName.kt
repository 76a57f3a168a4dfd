/*
 * Binds one Room query row, made of a transaction, its optional bill and the partner and book
 * names, into a bank-transaction list item. bindToHolder compares this row's date with the
 * previous item's to decide whether a date header is shown. It then colors the row by the amount's
 * sign through isRed, builds the styled amount text, and writes either a bill sentence or the
 * plain transaction description.
 */
package net.galrevo.booking.entities

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.text.toSpannable
import androidx.room.Embedded

import b4.toDate

import c5.ModelBankTransactionBinding

import net.galrevo.booking.entities.Bill
import f5.Transaction

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar

import kotlin.collections.unsigned.d_2

import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.ui.adapter.AdapterItem
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible

import N2.CustomDate

import s3.ItemHolder

import U3.MillisCalendar

/**
 * The columns of both Embedded objects are flattened into the row; Room leaves bill null when all
 * of its columns are null, and that choice switches the description branch below.
 */
data class TransactionWithBillPartnerNameBookName(

        @Embedded
        val transaction: Transaction,

        @Embedded
        val bill: Bill?,

        val partnerName: String?,

        val partnerDeleted: Boolean,

        val bookName: String?,

        val bookDeleted: Boolean


) : AdapterItem {

override fun getDate(): String = transaction.date
override fun getResourceId(): Int = R.layout.model_bank_transaction

/**
 * The first statement throws on a null holder, and a null previousItem always shows the date
 * header.
 */
override fun bindToHolder(binder: ItemHolder?, listener: Any?, previousItem: AdapterItem?) {
    binder!!
    ModelBankTransactionBinding.bind(binder.itemView).apply {
        val context = root.context

        fun setRed() {
            amount.setTextColor(ContextCompat.getColor(App.instance!!, R.color.red_700))
            iconCircle.setColorFilter(ContextCompat.getColor(App.instance!!, R.color.red_500))
            iconCircle.setBackgroundDrawable(ContextCompat.getDrawable(App.instance!!, R.drawable.bg_rounded_circle_red))
            arrow.setImageDrawable(ContextCompat.getDrawable(App.instance!!, R.drawable.ic_arrow_up_red))
        }

        fun setGreen() {
            amount.setTextColor(ContextCompat.getColor(App.instance!!, R.color.green_700))
            iconCircle.setColorFilter(ContextCompat.getColor(App.instance!!, R.color.green_500))
            iconCircle.setBackgroundDrawable(ContextCompat.getDrawable(App.instance!!, R.drawable.bg_rounded_circle_green))
            arrow.setImageDrawable(ContextCompat.getDrawable(App.instance!!, R.drawable.ic_arrow_down_green))
        }

        // The date header is only shown when the previous item is on another day
        val sameDay = previousItem?.let { itemPre ->
            val calendar: Calendar = MillisCalendar(d_2.c(LocalDateTime.parse(getDate(),
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))))
            // Both dates must match the pattern with milliseconds and a literal Z, or
            // LocalDateTime.parse throws. Only year and day of year are compared, so different
            // times on one date count as the same day.
            val item: Calendar = MillisCalendar(d_2.c(LocalDateTime.parse(itemPre.getDate(),
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))))
            calendar.get(Calendar.YEAR) == item.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == item.get(Calendar.DAY_OF_YEAR)
        } ?: false

        // Consecutive rows from one day are separated only by a divider, and the header stays
        // hidden.
        if (sameDay) {
            viewTransactionDivider.visible()
            dateSection.container.visibility = View.GONE
        } else {
            dateSection.container.visibility = View.VISIBLE

            // The yesterday check uses day of year and needs the same year. Today 45 and item 44
            // pass it, while today 1 and item 365 of the previous year fail sameYear and get the
            // formatted date.
            val sameYear = CustomDate()[Calendar.YEAR] == getDate().toDate().get(Calendar.YEAR)

            val today = CustomDate()[Calendar.DAY_OF_YEAR]
            val day = getDate().toDate().get(Calendar.DAY_OF_YEAR)

            // A later day in the same year gives a negative difference and also falls to the
            // formatted date.
            dateSection.title.text = when {
                sameYear && today == day -> "امروز"

                sameYear && today - day == 1

                -> "دیروز"

                else -> getDate().toDate().format()

            }

            dateSection.tvSecondaryInfo.gone()
            viewTransactionDivider.gone()
        }

        // Negative amounts get the red palette and an upward arrow; zero and positive amounts get
        // green and a downward arrow.
        when (isRed()) {
            true -> setRed()
            else -> setGreen()
        }
        amount.text = SpannableStringBuilder()
                .append(CurrencyHelp.toTomanDelimited(transaction.amount))
                .apply {
                    // The span starts after the delimited amount, so only the currency word and
                    // category title shrink to 70 percent while the number keeps full size.
                    val span = RelativeSizeSpan(0.7f)
                    val start = length
                    append(" ${context.getString(R.string.toman)} ").append(transaction.category.title)
                    setSpan(
                            span
                            , start
                            , length
                            , Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }.toSpannable()

        bill?.let {
            // Amount 0 picks the pay and to strings, because only a strictly positive amount is a
            // deposit.
            val type = context.getString(if (transaction.amount > 0) R.string.deposit else R.string.pay)

            val midString = context.getString(if (transaction.amount > 0) R.string.from_mid else R.string.to_mid)

            // Each bold span runs from the length before its append to the length after, so only
            // the type, partner name and book name are bold; a null name adds nothing but keeps
            // the joining strings.
            description.text = SpannableStringBuilder()
                    .apply {
                        val start = length
                        append(type)
                        setSpan(
                                StyleSpan(Typeface.BOLD)
                                , start
                                , length
                                , Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }.append(midString)
                    .apply {
                        val start = length
                        append(partnerName ?: "")
                        setSpan(
                                StyleSpan(Typeface.BOLD)
                                , start
                                , length
                                , Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    .append(context.getString(R.string.in_book_mid))
                    .apply {
                        val start = length
                        append(bookName ?: "")
                        setSpan(
                                StyleSpan(Typeface.BOLD)
                                , start
                                , length
                                , Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    .toSpannable()


        } ?: run {
            // Without a bill, the row shows the transaction's own description, or empty text when
            // it is null, so a reused view never keeps old text.
            description.text = transaction.description ?: ""
        }

    }


}

/**
 * Strictly negative, so zero is shown green.
 */
fun isRed(): Boolean = transaction.amount < 0

}
