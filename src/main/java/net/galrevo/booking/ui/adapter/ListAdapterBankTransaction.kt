/*
 * Shows bank transactions in a RecyclerView, using ItemDiffCallback to match items by transaction
 * id and to detect changes by equality. Each row is bound from its own item and the item above it.
 * A date header appears when the calendar day differs from the row above. Amount and icons turn
 * red for negative credit and green otherwise. The subtitle describes the linked bill or falls
 * back to the description. List changes and row clicks go to the TransactionListener, which the
 * constructor receives as a BankAccountListener.
 */
package net.galrevo.booking.ui.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.inSpans
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.microsoft.clarity.ak.e
import com.microsoft.clarity.fj.m4
import com.microsoft.clarity.ij.h0
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar

import java.util.Calendar
import kotlin.math.abs

import net.galrevo.booking.App
import net.galrevo.booking.R
import unnamed.TransactionWithBillPartnerNameBookName
import net.galrevo.booking.ui.view.fragments.bankAccount.BankAccountListener
import net.galrevo.booking.utilModule.general.StringUtils
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible

class ListAdapterBankTransaction(bankAccountListener: BankAccountListener) :
    ListAdapter<TransactionWithBillPartnerNameBookName, RecyclerView.ViewHolder>(ItemDiffCallback()) {
    /**
     * Kept as a field so each view holder can reach it through the outer adapter when a row is
     * tapped.
     */
    val listener: TransactionListener = bankAccountListener

    override fun onCurrentListChanged(
        previousList: MutableList<TransactionWithBillPartnerNameBookName>,
        currentList: MutableList<TransactionWithBillPartnerNameBookName>
    ) {
        val saki = currentList.size
        val isOld = previousList.size
        // Rebinds every row from 0 to the new size, so headers that depend on the neighbouring
        // item are refreshed even when DiffUtil reports only an insertion or removal next to them.
        notifyItemRangeChanged(0, currentList.count())
        // Called after every submitted list is applied, including an empty one.
        listener.onTransactionsChanged(currentList)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewholder.
        val viewholder = holder as ItemViewholder
        viewholder.bind(getItem(position))
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Inflated without attaching to the parent, since the RecyclerView adds the row itself.
        val adapterLayout = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_transactions,
            parent, false

        )
        val binding = m4.a(adapterLayout)

        return ItemViewholder(binding)
    }

    inner class ItemViewholder(private val binding: m4) :
        RecyclerView.ViewHolder(binding.a) {
        fun handleItemClick(
            adapter: ListAdapterBankTransaction,
            model: TransactionWithBillPartnerNameBookName,
            context: View
        ) {

            adapter.listener.onTransactionClicked(model)

        }

        /**
         * Returns false only when both dates are present and either their DAY_OF_YEAR or YEAR
         * fields differ; if either date is null it returns true, so a missing date never starts a
         * new header. For example, day 10 of two different years gives false.
         */
        private fun areSameDay(transactionDate1: String?, transactionDate2: String?): Boolean {
            var isSameDay = true
            if (transactionDate1 != null && transactionDate2 != null) {
                val calendar1 = e.a(transactionDate1)
                val daySeconds: Int = calendar1[Calendar.DAY_OF_YEAR]
                val calendar2 = e.a(transactionDate2)
                val daySeconds2: Int = calendar2[Calendar.DAY_OF_YEAR]
                val calendar3 = e.a(transactionDate1)
                val year1 = calendar3[Calendar.YEAR]
                val calendar4 = e.a(transactionDate2)
                val year2 = calendar4[Calendar.YEAR]
                if (daySeconds != daySeconds2 || year1 != year2) {
                    isSameDay = false
                }
            }

            return isSameDay
        }

        /**
         * Picks the header text by comparing against the current PersianCalendar. A different
         * year, or a gap of more than one day, uses e.a(date).f(). The same day-of-year gives the
         * today label, and a gap of exactly one gives yesterday. For example, with today at day
         * 45, day 44 gives yesterday and day 43 falls to the else branch.
         */
        private fun getDateString(context: Context, trans: TransactionWithBillPartnerNameBookName?): String {
            val currentPersianYear = PersianCalendar()[Calendar.YEAR]
            val date = trans?.transaction?.createdAt
            val persianDate = e.a(date)[Calendar.YEAR]
            // Dates from another year are always shown in full
            if (currentPersianYear != persianDate) return e.a(date).f()
            val currentPersianDay = PersianCalendar()[Calendar.DAY_OF_YEAR]
            val persianDay = e.a(date)[Calendar.DAY_OF_YEAR]
            return when {
                currentPersianDay == persianDay -> {
                    context.getString(R.string.today_label)
                }
                currentPersianDay - persianDay == 1 -> {
                    context.getString(R.string.yesterday_label)
                }
                else -> {
                    e.a(date).f()
                }
            }
        }

        /**
         * Reads the item at the holder's current adapter position, so it is only meaningful while
         * the holder is bound to a valid position.
         */
        private fun isRed(): Boolean {
            return getItem(absoluteAdapterPosition).transaction.credit < 0
        }

        fun bind(item: TransactionWithBillPartnerNameBookName) {
            var showDateIndicator = false
            // Position 0 always shows a header; every later row compares its creation time with
            // the row directly above it.
            val pos = absoluteAdapterPosition
            showDateIndicator = if (pos == 0) true
        else {
            val current = getItem(pos)
            val previous = getItem(pos - 1)
            !areSameDay(current?.transaction?.createdAt, previous?.transaction?.createdAt)
        }
            binding.apply {
                // The two branches toggle opposite views, so a recycled row never keeps the
                // previous row's header state.
                if (showDateIndicator) {
                    d.a.visibility = View.VISIBLE
                    d.b.text = getDateString(a.context, item)
                    d.c.gone()
                    g.gone()

                } else {
                    g.visible()
                    d.a.visibility = View.GONE
                }

                // Negative credit is red; zero and positive credit are green.
                if (isRed()) {
                    e?.setTextColor(ContextCompat.getColor(App.getInstance()!!, R.color.red_text))
                    c?.setColorFilter(ContextCompat.getColor(App.getInstance()!!, R.color.red_icon))
                    c?.setBackgroundDrawable(
                        ContextCompat.getDrawable(App.getInstance()!!, R.drawable.bg_icon_counter_red))
                    b?.setImageDrawable(ContextCompat.getDrawable(App.getInstance()!!, R.drawable.ic_credit_card_red))

                }
                else {
                    e.setTextColor(ContextCompat.getColor(App.getInstance()!!, R.color.green_text))
                    c?.setColorFilter(ContextCompat.getColor(App.getInstance()!!, R.color.green_icon))
                    c?.setBackgroundDrawable(
                        ContextCompat.getDrawable(App.getInstance()!!, R.drawable.bg_icon_counter_green))
                    b?.setImageDrawable(
                        ContextCompat.getDrawable(App.getInstance()!!,
                        R.drawable.ic_credit_card_green))
                }
                // The amount uses the absolute credit passed through
                // StringUtils.separateDecimally, followed at 70% size by the currency label and
                // the type title. The sign shows only through colour, so -1500 and 1500 print the
                // same digits.
                e.text = h0.a(
                    SpannableStringBuilder()
                        .append(StringUtils.separateDecimally(abs(item.transaction.credit)))
                        .inSpans(RelativeSizeSpan(0.70f)) {
                            append(" ریال ").append(item.transaction.type.title)
                        }
                )
                // Only transactions with a bill get the sentence form. Positive credit reads as
                // received from the partner, while zero or negative credit reads as paid to them,
                // followed by the book name. Null names become empty bold spans.
                val billText = item.bill?.let {
                    val action = when {
                        item.transaction.credit > 0 -> {
                            "دریافت"
                        }
                        else -> {
                            "پرداخت"
                        }
                    }
                    val tof = when {
                        item.transaction.credit > 0 -> {
                            " از "
                        }
                        else -> {
                            " به "
                        }
                    }
                    SpannableStringBuilder()
                        .bold { append(action) }
                        .append(tof)
                        .bold { append(item.partnerName ?: "") }
                        .append(" در دفتر ")
                        .bold { append(item.bookName ?: "") }
                }
                // Without a bill, the description is shown, or an empty string if it is null, so
                // recycled rows never keep stale text.
                billText?.let {
                    f.text = h0.a(it)
                }  ?: run {
                    f.text = item.transaction.description ?: ""
                }

                // The listener is set again on every bind so it captures this row's current item
                // rather than an item from an earlier binding.
                itemView.setOnClickListener { v ->
                    handleItemClick(
                        this@ListAdapterBankTransaction,
                        item,
                        v
                    )
                }
            }
        }
    }




    /**
     * Rows count as the same entry when their transaction ids match, and as unchanged only when
     * the wrapper objects are equal; unequal contents cause DiffUtil to rebind that row.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<TransactionWithBillPartnerNameBookName>() {
        override fun areItemsTheSame(
            oldItem: TransactionWithBillPartnerNameBookName,
            newItem: TransactionWithBillPartnerNameBookName
        ): Boolean {
            return oldItem.transaction?.id == newItem.transaction?.id
        }

        override fun areContentsTheSame(
            oldItem: TransactionWithBillPartnerNameBookName,
            newItem: TransactionWithBillPartnerNameBookName
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Callbacks the adapter raises: onTransactionsChanged after each new list is applied and
     * onTransactionClicked with the tapped row's item.
     */
    interface TransactionListener {
        fun onTransactionsChanged(transactions: MutableList<TransactionWithBillPartnerNameBookName>)

        fun onTransactionClicked(transactionWithBillPartnerNameBookName: TransactionWithBillPartnerNameBookName)
    }
}
