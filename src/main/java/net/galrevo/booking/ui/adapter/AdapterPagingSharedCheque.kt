/*
 * Turns paged shared-cheque items into rows of model_shared_cheque, setting the amount, the
 * colors, the arrow and the background from the sign of the amount shown. PagingDataAdapter diffs
 * pages with SharedChequeDiffCallback. onCreateViewHolder inflates and binds the layout, and
 * onBindViewHolder passes each loaded item and its position to ViewHolderCheque.bind. setListener
 * has to be called before any row is tapped, because the tap handler reads the lateinit
 * clickListener. For pending cheques, the bank name is looked up through bankRepository at bind
 * time.
 */
package net.galrevo.booking.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

import kotlin.math.abs

import net.galrevo.booking.R
import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.utilModule.general.CurrencyHelp

import unnamed.BankDataSource
import unnamed.BankLocalRepository
import unnamed.parseDateTimeLenient
import unnamed.applyChequeStatus
import androidx.recyclerview.widget.DiffUtil
import unnamed.SharedChequeDiffCallback
import unnamed.ItemSharedChequeBinding
import androidx.paging.PagingDataAdapter
import unnamed.SharedChequeItem
import unnamed.SharedChequeListListener
import unnamed.SharedChequeListener

class AdapterPagingSharedCheque(private val bankRepository: BankDataSource) :
    PagingDataAdapter<SharedChequeItem, AdapterPagingSharedCheque.ViewHolderCheque>(
        DIFF_UTIL_CALLBACK
    ) {

    /**
     * Only the row tap handler reads this field, so tapping a row before setListener has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var clickListener: SharedChequeListener
    companion object{
        /**
         * Sizes for the first load and for later pages; nothing in this class reads them.
         */
        const val INITIAL_PAGE_SHARED_CHEQUES = 30
        const val PAGE_SIZE_SHARED_CHEQUES = 30


        private val DIFF_UTIL_CALLBACK: DiffUtil.ItemCallback<SharedChequeItem> = SharedChequeDiffCallback()
    }
    val TAG = "AdapterPagingSharedCheque"
    override fun onBindViewHolder(holder: ViewHolderCheque, position: Int) {
        // A null item is a placeholder for a page that has not loaded yet; the holder is left
        // untouched, so it can still show what it showed before.
        val item = getItem(position) ?: return
        holder.bind(item = item , position = position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderCheque {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.model_shared_cheque, parent, false)
        return ViewHolderCheque(ItemSharedChequeBinding.bind(view))
    }

    inner class ViewHolderCheque(private val binding: ItemSharedChequeBinding) : RecyclerView.ViewHolder(binding.root) {

        val view: View = binding.root
        val context: Context = view.context

        fun bind(item: SharedChequeItem, position: Int) {

            binding.apply {
                // The divider is hidden only on the first row, so the list does not start with a
                // line; every other row shows it again after recycling.
                viewRecordDivider.visibility = if (position == 0) View.GONE else View.VISIBLE
                val cheque = item.cheque
                // Invoice bills show their credit, or the paid amount when the credit is zero (as
                // the shared bill rows do); every other bill type shows its credit.
                val adjustedAmount = if (cheque.bill.type == "invoice") {
                    // For example, an invoice with credit 0 and paid 5000 shows 5000, while credit
                    // -2000 shows -2000 whatever is paid.
                    cheque.bill.credit.takeIf { it != 0L } ?: cheque.bill.paid
                } else {
                    cheque.bill.credit
                }
                // The number is shown without its sign, so direction is carried only by color and
                // arrow; -2000 and 2000 print the same text.
                tvAmount.text = CurrencyHelp.toBookCurrencyDelimited(abs(adjustedAmount))
                tvCurrency.text = CurrencyHelp.getBookCurrencySymbol()
                itemView.setOnClickListener {
                    (clickListener as SharedChequeListListener).list.openChequeBottomSheet(cheque.chequeId.toHexString())
                }

                // Direction depends on the amount sign
                val isIssues = adjustedAmount >= 0
                // A zero amount counts as issued and is colored green, like any positive amount.
                val amountColor = ContextCompat.getColor(
                    context,
                    if (isIssues) R.color.green_700 else R.color.red_700
                )
                // Update amount and currency color
                tvAmount.setTextColor(amountColor)
                tvCurrency.setTextColor(amountColor)


                // Set arrow icon
                ivArrow.setImageResource(
                    if (isIssues) R.drawable.ic_arrow_down_green else R.drawable.ic_arrow_up_red
                )
                // The arrow drawable is also tinted with the amount color, so it matches the
                // amount text.
                ivArrow.setColorFilter(amountColor)

                // Set background
                val lightColor = ContextCompat.getColor(
                    context,
                    if (isIssues) R.color.green_50 else R.color.red_50
                )
                // Setting a tint recolors the existing background drawable and keeps its shape.
                viewChequeBg.apply {
                    backgroundTintList = ColorStateList.valueOf(lightColor)
                }

                // Apply amount color to icon tint
                ivChequeIcon.setColorFilter(amountColor)

                // 🟢 Apply cheque status
                val status = ChequeStatus.fromApi(cheque.status)
                // The parsed status and the tag view go to applyChequeStatus, which styles the tag
                // for this row.
                applyChequeStatus(
                    context, binding.tvChequeTag, status, true
                )

                // Partner name
                tvPartnerName.text = cheque.bill.partner.name ?: "نامشخص"

                // 🟠 Only show bank name for pending cheques
                if (status == ChequeStatus.PENDING) {
                    // Visibility is set in both branches because a recycled holder may still carry
                    // the state of another cheque.
                    binding.tvDescription.visibility = View.VISIBLE
                    // The fallback text is shown when bankId is null or when no bank matches the
                    // id once it has been converted to Int.
                    binding.tvDescription.text = cheque.bankId?.let { id ->
                        (bankRepository as BankLocalRepository).localDataSource.getBankById(id.toInt())?.name
                    } ?: "نامشخص"
                } else {
                    binding.tvDescription.visibility = View.GONE
                }

                // Due date (Persian relative days)
                tvDueDate.text = cheque.dueDate?.takeIf { it.isNotEmpty() }?.let { dateStr ->
                    try {
                        // Any exception from parsing or date math is caught below, and the row
                        // then shows the invalid-date text instead of crashing the bind.
                        val parsedDate = dateStr.parseDateTimeLenient()
                        val now = LocalDateTime.now()

                        // Days are counted between calendar dates, so time of day is ignored; at
                        // 23:59 a cheque due tomorrow at 00:30 gives 1.
                        val days = ChronoUnit.DAYS.between(now.toLocalDate(), parsedDate.toLocalDate())

                        when {
                            // For example, a due date 3 days ahead gives 3 with the future suffix,
                            // and one 2 days back gives abs(-2) = 2 with the past suffix.
                            days > 0 -> "$days روز دیگر"
                            days < 0 -> "${kotlin.math.abs(days)} روز پیش"
                            else -> "امروز"
                        }
                    } catch (e: Exception) {
                        "تاریخ نامعتبر"
                    }
                } ?: "بدون تاریخ"
            }
        }
    }

    /**
     * Stores the listener that row taps cast to SharedChequeListListener; call this before the
     * rows can be tapped.
     */
    fun setListener(onItemClickListener: SharedChequeListener) {
        this.clickListener = onItemClickListener
    }
}
