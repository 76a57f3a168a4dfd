package net.galrevo.booking.ui.adapter

import unnamed.ApplicationHelper

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.BillType
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.isNotNull
import net.galrevo.booking.utilModule.general.isNotZeroOrNUll
import net.galrevo.booking.utilModule.general.isZeroOrNUll
import net.galrevo.booking.utilModule.general.replaceNewLineWithSpace
import net.galrevo.booking.utilModule.general.visible
import unnamed.AccountSelection
import unnamed.AppHelpers
import unnamed.BillArchiveClickListener
import unnamed.BillItem
import unnamed.ChequeHelper
import unnamed.ChequeResult
import unnamed.CommonUtils
import unnamed.GreenBillBinding
import unnamed.RedBillBinding
import unnamed.SortablePartner as SortablePartnerItem

class AdapterPagingBillsArchive(val clickable: Boolean) {

    /**
     * Must be assigned before any click on a bound row when clickable is true, or the click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clickListener: BillArchiveClickListener
    /**
     * Must be assigned before the first bind, since every bind reads its book currency.
     */
    lateinit var selectedPartner: SortablePartnerItem

    class GreenBillViewHolder(private val adapter: AdapterPagingBillsArchive, private val binding: GreenBillBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        val context: Context = binding.root.context

        @SuppressLint("SetTextI18n")
        fun bind(bill: ChequeResult) {
            (binding.canvas.view as FrameLayout).gone()
            val billItem = bill.billItem
            val transaction = billItem.transaction
            val invoice = billItem.invoice
            val selection = ChequeHelper.selectionOf(transaction)
            val checkAmount = selection.total
            // Shows the price, or the total when no price is set
            binding.amountText.text = getStatusText(selection) + CurrencyHelp.toBookCurrencyDelimited(
                selection.price.takeIf { !it.isZeroOrNUll() } ?: checkAmount, adapter.selectedPartner.getBookId().getCurrency()
            )
            binding.titleText.text = CommonUtils.buildTransactionDescriptionAlt(billItem)

            // Primary color when the total is nonzero; green only when it is zero or null.
            val colorRes = when {
                checkAmount.isNotZeroOrNUll() -> R.color.primary_700
                else -> R.color.green_700
            }
            binding.amountText.setTextColor(ContextCompat.getColor(binding.root.context, colorRes))
            binding.titleText.setTextColor(ContextCompat.getColor(binding.root.context, colorRes))
            binding.statusIcon.setColorFilter(ContextCompat.getColor(binding.root.context, colorRes), PorterDuff.Mode.SRC_IN)
            // The bill id, "#" plus the invoice number, is shown only for invoice entries that
            // have an invoice.
            AppHelpers.bindGreenChequeViews(binding.root, context, note = selection.note?.replaceNewLineWithSpace(),
                showBillId = ApplicationHelper.isInvoiceEntry(selection) && invoice != null, billId = invoice?.let { "#${it.number}" },
                chequeResponseStatus = billItem.cheque?.status,
                isPurchaseBill = false, balance = null, hasManagement = false)

            if (billItem.badge != null) {
                // Positive is checked before the red fallback, so an amount that is neither
                // positive nor negative gets the red badge.
                val (iconBg, iconTint) = when {
                    ApplicationHelper.isPendingInvoice(selection) -> R.drawable.bg_rounded_circle_primary_color_with_border to R.color.primary_500
                    ApplicationHelper.isPositiveAmount(selection) -> R.drawable.bg_rounded_circle_green_with_border to R.color.green_500
                    else -> R.drawable.bg_rounded_circle_red_whit_border to R.color.red_500
                }
                binding.icon.apply {
                    setBackgroundResource(iconBg)
                    setColorFilter(ContextCompat.getColor(binding.root.context, iconTint), PorterDuff.Mode.SRC_IN)
                    visible()
                }
            } else {
                binding.icon.gone()
            }

            // Sets a listener only when clickable is true.
            if (adapter.clickable) {

                binding.root.setOnClickListener {
                    adapter.clickListener.onBillClicked(bill.billItem)
                }
            }

            // Hides every type icon first, so a recycled row never keeps an icon from its previous
            // bill; toggleGreenIcons then shows at most one.
            listOf(binding.billIcon, binding.orderIcon, binding.noteIcon, binding.entryIcon, binding.cashIcon).forEach { it.gone() }
            toggleGreenIcons(billItem)

        }

        /**
         * Returns an empty prefix for anything that is not an invoice entry; non-empty labels end
         * with a space so the amount follows directly.
         */
        private fun getStatusText(bill: AccountSelection): String = when {

            ApplicationHelper.isInvoiceEntry(bill) -> when {
                // A pending invoice gets the purchase label when the total is positive and the
                // sale label otherwise, including zero.
                ApplicationHelper.isPendingInvoice(bill) -> if (bill.total > 0) "خرید نقدی " else "فروش نقدی "
                bill.price.isNotZeroOrNUll() -> when {
                    ApplicationHelper.isPositiveAmount(bill) -> "خرید نسیه "
                    ApplicationHelper.isNegativeAmount(bill) -> "فروش نسیه "
                    else -> ""
                }

                else -> ""
            }

            else -> ""
        }

        private fun toggleGreenIcons(bill: BillItem) {
            val selection = ChequeHelper.selectionOf(bill.transaction)
            // The first matching branch wins, so a pending invoice shows only the cash icon even
            // if it has a note; the note icon appears only when nothing above matches.
            when {

                ApplicationHelper.isPendingInvoice(selection) -> binding.cashIcon.visible()
                selection.type == BillType.BILL -> binding.billIcon.visible()
                ApplicationHelper.isInvoiceEntry(selection) -> binding.entryIcon.visible()
                bill.note != null -> binding.noteIcon.visible()
            }
        }
    }

    class RedBillViewHolder(private val adapter: AdapterPagingBillsArchive, private val binding: RedBillBinding) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context

        fun bind(bill: ChequeResult) {
            (binding.canvas.view as FrameLayout).gone()
            val billItem = bill.billItem
            val transaction = billItem.transaction
            val invoice = billItem.invoice
            val selection = ChequeHelper.selectionOf(transaction)
            val checkAmount = selection.total
            // Shows the price, or the total when no price is set
            binding.amountText.text = getStatusText(billItem) + CurrencyHelp.toBookCurrencyDelimited(
                selection.price.takeIf { !it.isZeroOrNUll() } ?: checkAmount,
                adapter.selectedPartner.getBookId().getCurrency()
            )
            binding.titleText.text = CommonUtils.buildTransactionDescriptionAlt(billItem)

            // Primary color when the total is nonzero; red only when it is zero or null.
            val colorRes = when {
                checkAmount.isNotZeroOrNUll() -> R.color.primary_700
                else -> R.color.red_700
            }
            binding.amountText.setTextColor(ContextCompat.getColor(binding.root.context, colorRes))
            binding.titleText.setTextColor(ContextCompat.getColor(binding.root.context, colorRes))
            binding.statusIcon.setColorFilter(ContextCompat.getColor(binding.root.context, colorRes), PorterDuff.Mode.SRC_IN)

            AppHelpers.bindRedChequeViews(binding.root, context, note = selection.note?.replaceNewLineWithSpace(),
                showBillId = ApplicationHelper.isInvoiceEntry(selection) && invoice != null, billId = invoice?.let { "#${it.number}" },
                chequeResponseStatus = billItem.cheque?.status,
                isPurchaseBill = false, balance = null, hasManagement = false)

            // A missing invoice or profit hides the profit text. The amount is prefixed only when
            // the profit is nonzero, so a profit of 0 shows just the no-profit word.
            invoice?.getProfit()?.let { profit ->
                val profitText = if (profit > 0) {
                    "سود"
                } else if (profit < 0) {
                    "زیان"
                } else {
                    "بدون سود"
                }
                val profitAmount = CurrencyHelp.toBookCurrencyDelimited(profit)
                val textView: TextView = binding.profitText
                textView.text = (if (profit.isNotZeroOrNUll()) "$profitAmount ${CurrencyHelp.getBookCurrencySymbol()} " else "") + profitText
                // Uses the same red/primary rule as the amount color, keyed on the total, not on
                // the sign of the profit.
                val profitColorRes = if (checkAmount.isZeroOrNUll()) R.color.red_700 else R.color.primary_700
                textView.setTextColor(ContextCompat.getColor(context, profitColorRes))
                textView.visible()
            } ?: binding.profitText.gone()

            if (billItem.badge != null) {
                // Negative is checked before the green fallback, so an amount that is neither
                // positive nor negative gets the green badge.
                val (iconBg, iconTint) = when {
                    ApplicationHelper.isPendingInvoice(selection) -> R.drawable.bg_rounded_circle_primary_color_with_border to R.color.primary_500
                    ApplicationHelper.isNegativeAmount(selection) -> R.drawable.bg_rounded_circle_red_whit_border to R.color.red_500
                    else -> R.drawable.bg_rounded_circle_green_with_border to R.color.green_500
                }
                binding.icon.apply {
                    setBackgroundResource(iconBg)
                    setColorFilter(ContextCompat.getColor(binding.root.context, iconTint), PorterDuff.Mode.SRC_IN)
                    visible()
                }
            } else {
                binding.icon.gone()
            }

            if (adapter.clickable) {

                binding.root.setOnClickListener {
                    adapter.clickListener.onBillClicked(bill.billItem)
                }
            }

            // Hides every type icon first, so a recycled row never keeps an icon from its previous
            // bill; toggleRedIcons then shows at most one.
            listOf(binding.billIcon, binding.orderIcon, binding.noteIcon, binding.entryIcon, binding.cashIcon).forEach { it.gone() }
            toggleRedIcons(billItem)

        }

        private fun getStatusText(bill: BillItem): String {
            // Each return inside the let leaves the function; falling through means it is not an
            // invoice entry or has an empty type label.
            bill.transaction.let { ChequeHelper.selectionOf(it) }.takeIf { ApplicationHelper.isInvoiceEntry(it) }?.let { selection ->
                ApplicationHelper.getTransactionTypeLabel(selection).takeIf { it.isNotEmpty() }?.let { typeLabel ->
                    return when {
                        // A cheque takes precedence over the cash and credit labels.
                        bill.cheque.isNotNull() -> "$typeLabel چکی "
                        ApplicationHelper.isPendingInvoice(selection) -> "$typeLabel نقدی "
                        selection.price.isNotZeroOrNUll() -> "$typeLabel نسیه "
                        else -> ""
                    }
                }
            }
            return ""
        }

        private fun toggleRedIcons(bill: BillItem) {
            val selection = ChequeHelper.selectionOf(bill.transaction)

            // The first matching branch wins; the order icon and the note icon appear only when
            // none of the earlier checks match.
            when {

                ApplicationHelper.isPendingInvoice(selection) -> binding.cashIcon.visible()
                selection.type == BillType.BILL -> binding.billIcon.visible()
                ApplicationHelper.isInvoiceEntry(selection) -> binding.entryIcon.visible()
                ApplicationHelper.isOrderWithNegativeAmount(selection) -> binding.orderIcon.visible()
                bill.note != null -> binding.noteIcon.visible()
            }
        }
    }

}
