/*
 * Binds an archive list of paged bills to one of three row layouts: red, green or note.
 * getItemViewType sorts each item by the sign of its amount, and onCreateViewHolder inflates the
 * matching holder. Each holder's bind fills in the amount, colours, cheque views, bank badge and a
 * single type icon. Holders read clickable, selectedPartner and clickListener from the adapter at
 * bind time, so selectedPartner must be set before the first bill row is bound.
 */
package net.galrevo.booking.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.R
import net.galrevo.booking.databinding.ModelGreenBillBinding
import net.galrevo.booking.databinding.ModelNoteBinding
import net.galrevo.booking.databinding.ModelRedBillBinding
import net.galrevo.booking.utilModule.general.BillType
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.isNotNull
import net.galrevo.booking.utilModule.general.isNotZeroOrNUll
import net.galrevo.booking.utilModule.general.isZeroOrNUll
import net.galrevo.booking.utilModule.general.replaceNewLineWithSpace
import net.galrevo.booking.utilModule.general.visible
import unnamed.AppHelpers
import unnamed.BillActionListener
import unnamed.BillItem
import unnamed.BillModel
import unnamed.buildTransactionDescriptionAlt
import unnamed.getTransactionTypeLabel
import unnamed.isInvoiceEntry
import unnamed.isNegativeAmount
import unnamed.isOrderWithNegativeAmount
import unnamed.isPendingInvoice
import unnamed.isPositiveAmount
import unnamed.toBillModel
import unnamed.SortablePartner as SortablePartnerItem

/**
 * Rows compare by full equality, as in AdapterPagingBills. A bill with a negative amount is a red
 * row, a positive one a green row, and one with neither (a zero amount) a note row.
 */
class AdapterPagingBillsArchive(val clickable: Boolean) : PagingDataAdapter<BillItem, RecyclerView.ViewHolder>(diffCallback = object : DiffUtil.ItemCallback<BillItem>() {
    /**
     * Because identity is full equality, an edited bill counts as one row removed and another
     * inserted, not as one row changed.
     */
    override fun areItemsTheSame(oldItem: BillItem, newItem: BillItem): Boolean = oldItem == newItem

    /**
     * DiffUtil calls this only after areItemsTheSame returned true, so with equality on both sides
     * it always returns true.
     */
    override fun areContentsTheSame(oldItem: BillItem, newItem: BillItem): Boolean = oldItem == newItem
}) {

    // Read only inside click handlers, so it has to be set before a row is tapped when clickable
    // is true.
    lateinit var clickListener: BillActionListener
    // Its bookId is passed to the currency formatter in every bill bind, and it is handed back
    // with each bill click.
    lateinit var selectedPartner: SortablePartnerItem

    class GreenBillViewHolder(private val adapter: AdapterPagingBillsArchive, private val binding: ModelGreenBillBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        /**
         * Cached once per holder for the cheque views, since a holder's root view keeps its
         * context through recycling.
         */
        val context: Context = binding.root.context

        @SuppressLint("SetTextI18n")
        fun bind(billItem: BillItem) {
            // Archive rows never show the date title, so it is hidden on every bind, including
            // rows that recycle a shown title.
            binding.layoutTitleGreen.gone()
            val invoice = billItem.invoice
            val selection = billItem.bill.toBillModel()
            // The raw amount picks the text colour below and is the fallback for the credit text:
            // paidAmount 0 with amount 500 shows 500, while paidAmount 200 shows 200.
            val checkAmount = selection.amount
            // Shows the price, or the total when no price is set
            binding.tvGreenBillCredit.text = getStatusText(selection) + CurrencyHelp.toBookCurrencyDelimited(
                selection.paidAmount.takeIf { !it.isZeroOrNUll() } ?: checkAmount, adapter.selectedPartner.bookId.toHexString()
            )
            binding.tvGreenBillCurrency.text = buildTransactionDescriptionAlt(billItem)

            // A nonzero amount gives the primary colour; only a zero or null amount keeps green.
            // So amount 500 is tinted primary_700 even in a green row.
            val colorRes = when {
                checkAmount.isNotZeroOrNUll() -> R.color.primary_700
                else -> R.color.green_700
            }
            binding.tvGreenBillCredit.setTextColor(ContextCompat.getColor(binding.root.context, colorRes))
            binding.tvGreenBillCurrency.setTextColor(ContextCompat.getColor(binding.root.context, colorRes))
            binding.ivArrowInGreenBill.setColorFilter(ContextCompat.getColor(binding.root.context, colorRes), PorterDuff.Mode.SRC_IN)
            // Only an invoice entry with an attached invoice counts as an invoice, and its number
            // gets a leading '#', so number 42 shows as #42.
            AppHelpers.bindGreenChequeViews(binding.root, context, description = selection.description?.replaceNewLineWithSpace(),
                isInvoice = isInvoiceEntry(selection) && invoice != null, invoiceNumber = invoice?.let { "#${it.number}" },
                chequeStatus = billItem.cheque?.status)

            // The first matching branch wins, so a pending invoice takes the primary badge even
            // when its amount is positive. Anything neither pending nor positive falls to red.
            if (billItem.bankAccount != null) {
                val (iconBg, iconTint) = when {
                    isPendingInvoice(selection) -> R.drawable.bg_rounded_circle_primary_color_with_border to R.color.primary_500
                    isPositiveAmount(selection) -> R.drawable.bg_rounded_circle_green_with_border to R.color.green_500
                    else -> R.drawable.bg_rounded_circle_red_whit_border to R.color.red_500
                }
                binding.bankBadge.apply {
                    setBackgroundResource(iconBg)
                    setColorFilter(ContextCompat.getColor(binding.root.context, iconTint), PorterDuff.Mode.SRC_IN)
                    visible()
                }
            } else {
                binding.bankBadge.gone()
            }

            // No listener is set when clickable is false, and clickable is fixed per adapter, so a
            // recycled row never needs its listener cleared.
            if (adapter.clickable) {

                binding.root.setOnClickListener {
                    adapter.clickListener.onBillAction(billItem, adapter.selectedPartner)
                }
            }

            // Every icon is hidden before one is chosen, so a recycled row cannot keep the icon of
            // its previous bill.
            listOf(binding.ivIconGreenBill, binding.ivIconGreenBillOrder, binding.ivIconGreenTransaction, binding.ivIconGreenInvoice, binding.ivIconGreenPaidInvoice).forEach { it.gone() }
            toggleGreenIcons(billItem)

        }

        /**
         * Yields a prefix for the amount text, ending in a space; the label text itself is taken
         * as written. A pending invoice picks its label by the sign of amount. Other invoices get
         * a label only when paidAmount is nonzero and the amount is positive or negative. Every
         * other case gives an empty prefix.
         */
        private fun getStatusText(bill: BillModel): String = when {

            isInvoiceEntry(bill) -> when {
                isPendingInvoice(bill) -> if (bill.amount > 0) "خرید نقدی " else "فروش نقدی "
                bill.paidAmount.isNotZeroOrNUll() -> when {
                    isPositiveAmount(bill) -> "خرید نسیه "
                    isNegativeAmount(bill) -> "فروش نسیه "
                    else -> ""
                }

                else -> ""
            }

            else -> ""
        }

        /**
         * Only the first true branch shows an icon, so a pending invoice shows the paid-invoice
         * icon even if its type is BILL. When no branch matches, all icons stay hidden.
         */
        private fun toggleGreenIcons(bill: BillItem) {
            val selection = bill.bill.toBillModel()
            when {

                isPendingInvoice(selection) -> binding.ivIconGreenPaidInvoice.visible()
                selection.type == BillType.BILL -> binding.ivIconGreenBill.visible()
                isInvoiceEntry(selection) -> binding.ivIconGreenInvoice.visible()
                bill.transactionType != null -> binding.ivIconGreenTransaction.visible()
            }
        }
    }

    class RedBillViewHolder(private val adapter: AdapterPagingBillsArchive, private val binding: ModelRedBillBinding) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context

        /**
         * Mirrors the green bind, with red as the zero-amount colour, plus a profit line taken
         * from the invoice.
         */
        fun bind(billItem: BillItem) {
            binding.layoutTitleRed.gone()
            val invoice = billItem.invoice
            val selection = billItem.bill.toBillModel()
            val checkAmount = selection.amount
            // Shows the price, or the total when no price is set
            binding.tvRedBillCredit.text = getStatusText(billItem) + CurrencyHelp.toBookCurrencyDelimited(
                selection.paidAmount.takeIf { !it.isZeroOrNUll() } ?: checkAmount,
                adapter.selectedPartner.bookId.toHexString()
            )
            binding.tvRedBillCurrency.text = buildTransactionDescriptionAlt(billItem)

            val colorRes = when {
                checkAmount.isNotZeroOrNUll() -> R.color.primary_700
                else -> R.color.red_700
            }
            binding.tvRedBillCredit.setTextColor(ContextCompat.getColor(binding.root.context, colorRes))
            binding.tvRedBillCurrency.setTextColor(ContextCompat.getColor(binding.root.context, colorRes))
            binding.ivArrowInRedBill.setColorFilter(ContextCompat.getColor(binding.root.context, colorRes), PorterDuff.Mode.SRC_IN)

            AppHelpers.bindRedChequeViews(binding.root, context, description = selection.description?.replaceNewLineWithSpace(),
                isInvoice = isInvoiceEntry(selection) && invoice != null, invoiceNumber = invoice?.let { "#${it.number}" },
                chequeStatus = billItem.cheque?.status)

            // The label follows the sign of profit, and the figure with the currency symbol comes
            // before it only when profit is nonzero. The elvis branch hides the view when invoice
            // or its profit is null.
            invoice?.profit?.let { profit ->
                val profitText = if (profit > 0) {
                    "سود"
                } else if (profit < 0) {
                    "زیان"
                } else {
                    "بدون سود"
                }
                val profitAmount = CurrencyHelp.toBookCurrencyDelimited(profit)
                val textView: TextView = binding.tvRedBillProfit
                textView.text = (if (profit.isNotZeroOrNUll()) "$profitAmount ${CurrencyHelp.getBookCurrencySymbol()} " else "") + profitText
                // As with the amount colour, red stays only for a zero or null bill amount;
                // otherwise the profit text uses primary.
                val profitColorRes = if (checkAmount.isZeroOrNUll()) R.color.red_700 else R.color.primary_700
                textView.setTextColor(ContextCompat.getColor(context, profitColorRes))
                textView.visible()
            } ?: binding.tvRedBillProfit.gone()

            if (billItem.bankAccount != null) {
                // Unlike the green row, the fallback here is the green badge, so red is used only
                // for pending-first-excluded negative amounts.
                val (iconBg, iconTint) = when {
                    isPendingInvoice(selection) -> R.drawable.bg_rounded_circle_primary_color_with_border to R.color.primary_500
                    isNegativeAmount(selection) -> R.drawable.bg_rounded_circle_red_whit_border to R.color.red_500
                    else -> R.drawable.bg_rounded_circle_green_with_border to R.color.green_500
                }
                binding.bankBadge.apply {
                    setBackgroundResource(iconBg)
                    setColorFilter(ContextCompat.getColor(binding.root.context, iconTint), PorterDuff.Mode.SRC_IN)
                    visible()
                }
            } else {
                binding.bankBadge.gone()
            }

            if (adapter.clickable) {

                binding.root.setOnClickListener {
                    adapter.clickListener.onBillAction(billItem, adapter.selectedPartner)
                }
            }

            listOf(binding.ivIconRedBill, binding.ivIconRedBillOrder, binding.ivIconRedTransaction, binding.ivIconRedInvoice, binding.ivIconRedPaidInvoice).forEach { it.gone() }
            toggleRedIcons(billItem)

        }

        /**
         * Only invoice entries whose type label is non-empty get a prefix. A cheque wins over
         * pending, and pending wins over a nonzero paidAmount. The return inside the let leaves
         * the method early; every other path reaches the final empty string.
         */
        private fun getStatusText(bill: BillItem): String {
            bill.bill.toBillModel().takeIf { isInvoiceEntry(it) }?.let { selection ->
                getTransactionTypeLabel(selection).takeIf { it.isNotEmpty() }?.let { typeLabel ->
                    return when {
                        bill.cheque.isNotNull() -> "$typeLabel چکی "
                        isPendingInvoice(selection) -> "$typeLabel نقدی "
                        selection.paidAmount.isNotZeroOrNUll() -> "$typeLabel نسیه "
                        else -> ""
                    }
                }
            }
            return ""
        }

        private fun toggleRedIcons(bill: BillItem) {
            val selection = bill.bill.toBillModel()

            when {

                isPendingInvoice(selection) -> binding.ivIconRedPaidInvoice.visible()
                selection.type == BillType.BILL -> binding.ivIconRedBill.visible()
                isInvoiceEntry(selection) -> binding.ivIconRedInvoice.visible()
                // Only the red row checks for an order with a negative amount. It does so after
                // the invoice and BILL cases, so those take priority.
                isOrderWithNegativeAmount(selection) -> binding.ivIconRedBillOrder.visible()
                bill.transactionType != null -> binding.ivIconRedTransaction.visible()
            }
        }
    }

    /** A note row: its date title stays hidden and it shows the note's text. */
    class NoteViewHolder(private val adapter: AdapterPagingBillsArchive, private val binding: ModelNoteBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(billItem: BillItem) {
            binding.layoutTitleNote.gone()
            val selection = billItem.bill.toBillModel()
            // Note rows show only the description, with line breaks flattened to spaces so the
            // text stays on one line.
            binding.tvNoteDescription.text = selection.description.replaceNewLineWithSpace()
            // A new listener replaces the old one on every bind, so a recycled row never keeps the
            // listener of an earlier note.
            if (adapter.clickable) {
                itemView.setOnClickListener { adapter.clickListener.onNoteAction(selection) }
            }
        }
    }

    /** A null item (a placeholder) gets the red row type, as in PagingBillsAdapter. */
    override fun getItemViewType(position: Int): Int {
        val selection = (getItem(position) ?: return RED_BILL_ITEM).bill.toBillModel()
        // Amount -300 fails the first test and gives RED. Amount 0 that is neither negative nor
        // positive gives NOTE. Amount 0 flagged positive, or any positive amount, gives GREEN.
        return if (!isNegativeAmount(selection) && selection.amount >= 0L) {
            if (!isPositiveAmount(selection) && selection.amount <= 0L) NOTE_ITEM else GREEN_BILL_ITEM
        } else {
            RED_BILL_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any viewType other than the three constants throws IllegalStateException through
        // error().
        return when (viewType) {
            RED_BILL_ITEM -> RedBillViewHolder(this, ModelRedBillBinding.inflate(inflater, parent, false))
            GREEN_BILL_ITEM -> GreenBillViewHolder(this, ModelGreenBillBinding.inflate(inflater, parent, false))
            NOTE_ITEM -> NoteViewHolder(this, ModelNoteBinding.inflate(inflater, parent, false))
            else -> error("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null placeholder is not bound, so its row keeps whatever the inflated or recycled view
        // already showed.
        val item = getItem(position) ?: return
        when (holder) {
            is RedBillViewHolder -> holder.bind(item)
            is GreenBillViewHolder -> holder.bind(item)
            is NoteViewHolder -> holder.bind(item)
        }
    }

    // These values only need to be distinct; getItemViewType returns them and onCreateViewHolder
    // maps them back to holders.
    companion object {
        const val RED_BILL_ITEM = 1
        const val GREEN_BILL_ITEM = 2
        const val NOTE_ITEM = 3
    }
}
