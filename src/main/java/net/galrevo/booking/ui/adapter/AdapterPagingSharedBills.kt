/*
 * Shows a paged list of shared bills mixed with day headers in a RecyclerView. The adapter maps
 * each item to a header row or a bill card, and PagingBillsViewHolder.bindView fills the card. It
 * adds a type prefix for invoices, picks one of three card sides (red, green or note) from the
 * balance and paid amount, sets a click listener, an icon and a deleted or edited badge. Clicks
 * reach the adapter's clickListener through the companion, and clickEnabled is checked when the
 * card is bound.
 */
package net.galrevo.booking.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import net.galrevo.booking.R
import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.isNotNull
import net.galrevo.booking.utilModule.general.isNotZeroOrNUll
import net.galrevo.booking.utilModule.general.replaceNewLineWithSpace
import net.galrevo.booking.utilModule.general.visible

import unnamed.AppHelpers
import unnamed.LiveBillsActionHandler
import unnamed.SharedBillItem
import unnamed.BillListItem
import unnamed.SharedBillDateItem
import unnamed.SharedBill2
import unnamed.SharedBillDiffCallback
import unnamed.buildInvoiceDescription
import unnamed.hasPositiveBalance
import unnamed.isInvoiceType
import unnamed.isNegativeBalance
import unnamed.isUnpaidInvoice

/**
 * Page items are compared with SharedBillDiffCallback, and the two view kinds here must match the
 * mapping in getItemViewType.
 */
class AdapterPagingSharedBills : PagingDataAdapter<BillListItem, RecyclerView.ViewHolder>(
    SharedBillDiffCallback()
) {

    /**
     * Must be assigned before a bill card is clicked while clicks are enabled, because
     * handleBillClick reads it then and an unassigned lateinit throws.
     */
    lateinit var clickListener: LiveBillsActionHandler
    /**
     * Read in bindView, not at click time, so changing it only affects rows bound afterwards.
     */
    var clickEnabled = true

    // A day's header (SharedBillDateItem) is view type 0, a bill 1.
    override fun getItemViewType(position: Int): Int = if (getItem(position) is SharedBillDateItem) 0 else 1

    /**
     * Type 0 gets a plain header holder and every other type gets a PagingBillsViewHolder,
     * including null placeholder rows, which getItemViewType maps to 1.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 0) {
            // The header holder has no fields of its own, and onBindViewHolder casts its root to
            // TextView, so the header layout's root must be a TextView.
            return object : RecyclerView.ViewHolder(
                inflater.inflate(R.layout.item_recent_changes_header, parent, false)
            ) {}
        }
        return PagingBillsViewHolder(this, inflater.inflate(R.layout.card_normal_cheque_bill, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null placeholders and other BillListItem kinds hit the empty branch and leave the view
        // untouched. The cast for SharedBillItem relies on getItemViewType giving it type 1.
        when (val item = getItem(position)) {
            is SharedBillDateItem -> (holder.itemView as TextView).text = item.date
            is SharedBillItem -> (holder as PagingBillsViewHolder).bindView(item.bill)
            else -> {}
        }
    }

    /**
     * Keeps the adapter so that bindView can read clickEnabled and handleBillClick can reach
     * clickListener.
     */
    class PagingBillsViewHolder(private val adapter: AdapterPagingSharedBills, var itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context

        /**
         * Binds in order: type prefix, side with its text and colours, click listener, icon, then
         * badge. The bill is dereferenced with !! on first use, so callers must pass a non-null
         * bill.
         */
        @SuppressLint("SetTextI18n")
        fun bindView(item: SharedBill2?) = with(itemView) {

            val greenBillPart: View? = itemView.findViewById(R.id.layout_title_green)
            val redBillPart: View? = itemView.findViewById(R.id.layout_title_red)
            val noteBillPart: View? = itemView.findViewById(R.id.layout_title_note)
            val greenBillDivider: View? = itemView.findViewById(R.id.view_green_bill_divider)
            val redBillDivider: View? = itemView.findViewById(R.id.view_red_bill_divider)
            val noteBillDivider: View? = itemView.findViewById(R.id.view_note_bill_divider)

            // All three sides are hidden and their dividers shown first, because a recycled card
            // may still show the side an earlier bill chose.
            greenBillPart?.gone()
            greenBillDivider?.visible()
            redBillPart?.gone()
            redBillDivider?.visible()
            noteBillPart?.gone()
            noteBillDivider?.visible()

            // Kind prefix shown before the amount, only for invoices
            val invoiceType =
                if (isInvoiceType(item!!)) {
                    // Unpaid invoices are judged by the sign of paid. Other invoices with non-zero
                    // credit are judged by the balance sign and give "" when it is neither
                    // positive nor negative. Anything else gives "".
                    when {
                        isUnpaidInvoice(item) -> {
                            if (item.paid > 0) "خرید" else "فروش"
                        }

                        item.credit.isNotZeroOrNUll() -> {
                            if (hasPositiveBalance(item)) "خرید" else if (isNegativeBalance(item)) "فروش" else ""
                        }

                        else -> ""
                    }
                } else {
                    null
                }
            // Null and "" both give no prefix. Otherwise the payment word is chosen in the order
            // cheque, unpaid, non-zero credit, so a cheque wins even on an unpaid invoice. For
            // example, an unpaid invoice with paid 500 and no cheque gets the first invoice word
            // plus the unpaid-branch word and a trailing space before the amount.
            val typeTitle =
                if (invoiceType.isNullOrEmpty()) "" else {
                    if (item.cheque.isNotNull()) {
                        "$invoiceType چکی "
                    } else {
                        if (isUnpaidInvoice(item)) {
                            "$invoiceType نقدی "
                        } else {
                            if (item.credit.isNotZeroOrNUll()) {
                                "$invoiceType نسیه "
                            } else {
                                ""
                            }
                        }
                    }
                }

            // The red side also covers paid below zero, so a bill with paid -300 lands here even
            // when isNegativeBalance is false.
            if (isNegativeBalance(item) || item.paid < 0) {
                AppHelpers.showBillSide(itemView, R.id.tv_red_bill_credit)
                // When credit is exactly 0 the amount shown is paid, otherwise it is credit. So
                // credit 0 with paid -300 shows -300, and credit -1200 shows -1200 whatever paid
                // is.
                if (item.credit == 0L) {
                    findViewById<TextView>(R.id.tv_red_bill_credit)?.text =
                        typeTitle + CurrencyHelp.toBookCurrencyDelimited(item.paid)
                } else {
                    findViewById<TextView>(R.id.tv_red_bill_credit)?.text =
                        typeTitle + CurrencyHelp.toBookCurrencyDelimited(item.credit)
                }

                findViewById<TextView>(R.id.tv_red_bill_currency)?.text = buildInvoiceDescription(item)

                // One colour is shared by the amount, the description and the arrow: primary_700
                // when isNotZeroOrNUll holds for paid, otherwise red_700.
                val color = if (item.paid.isNotZeroOrNUll()) R.color.primary_700 else R.color.red_700

                findViewById<TextView>(R.id.tv_red_bill_credit)?.setTextColor(
                    ContextCompat.getColor(this@PagingBillsViewHolder.context, color)
                )
                findViewById<TextView>(R.id.tv_red_bill_currency)?.setTextColor(
                    ContextCompat.getColor(this@PagingBillsViewHolder.context, color)
                )
                findViewById<ImageView>(R.id.iv_arrow_in_red_bill)?.setColorFilter(
                    ContextCompat.getColor(this@PagingBillsViewHolder.context, color),
                    PorterDuff.Mode.SRC_IN
                )

                // The cheque views are bound with no status click handler. An invoice number is
                // passed only when the invoice object exists, and isInvoice needs both the type
                // and the object.
                AppHelpers.bindRedChequeViews(
                    rootView = itemView,
                    context = this@PagingBillsViewHolder.context,
                    description = item.description.replaceNewLineWithSpace(),
                    isInvoice = isInvoiceType(item) && item.invoice != null,
                    invoiceNumber = item.invoice?.let { "#${it.number}" },
                    chequeStatus = item.cheque?.let { ChequeStatus.fromApi(it.status) },
                    isChequeEnabled = false,
                    onChequeStatusClick = null,
                    includeCheque = true
                )
            } else {
                // Here the balance is not negative and paid is at least 0. If neither of them is
                // positive, the card shows only the note side with the description and no amount.
                if (!hasPositiveBalance(item) && !(item.paid > 0)) {
                    AppHelpers.showBillSide(itemView, R.id.tv_note_description)
                    val description = findViewById<TextView>(R.id.tv_note_description)
                    description?.text = item.description.replaceNewLineWithSpace()

                } else {
                    // Same amount and colour rules as the red side, with green_700 as the
                    // fallback. The description is written to tv_green_bill_description and is
                    // also passed to bindGreenChequeViews.
                    AppHelpers.showBillSide(itemView, R.id.tv_green_bill_credit)
                    if (item.credit == 0L) {
                        findViewById<TextView>(R.id.tv_green_bill_credit)?.text =
                            typeTitle + CurrencyHelp.toBookCurrencyDelimited(item.paid)
                    } else {
                        findViewById<TextView>(R.id.tv_green_bill_credit)?.text =
                            typeTitle + CurrencyHelp.toBookCurrencyDelimited(item.credit)
                    }

                    findViewById<TextView>(R.id.tv_green_bill_currency)?.text = buildInvoiceDescription(item)

                    val color =
                        if (item.paid.isNotZeroOrNUll()) R.color.primary_700 else R.color.green_700

                    findViewById<TextView>(R.id.tv_green_bill_credit)?.setTextColor(
                        ContextCompat.getColor(this@PagingBillsViewHolder.context, color)
                    )
                    findViewById<TextView>(R.id.tv_green_bill_currency)?.setTextColor(
                        ContextCompat.getColor(this@PagingBillsViewHolder.context, color)
                    )
                    findViewById<ImageView>(R.id.iv_arrow_in_green_bill)?.setColorFilter(
                        ContextCompat.getColor(this@PagingBillsViewHolder.context, color),
                        PorterDuff.Mode.SRC_IN
                    )
                    findViewById<TextView>(R.id.tv_green_bill_description)?.text =
                        item.description.replaceNewLineWithSpace()

                    AppHelpers.bindGreenChequeViews(
                        rootView = itemView,
                        context = this@PagingBillsViewHolder.context,
                        description = item.description.replaceNewLineWithSpace(),
                        isInvoice = isInvoiceType(item) && item.invoice != null,
                        invoiceNumber = item.invoice?.let { "#${it.number}" },
                        chequeStatus = item.cheque?.let { ChequeStatus.fromApi(it.status) },
                        isChequeEnabled = false,
                        onChequeStatusClick = null,
                        includeCheque = true
                    )
                }
            }

            // A listener is set on every bind so a recycled card never keeps the previous bill's
            // handler. With clicks disabled, a no-op listener replaces it.
            if (itemViewType == 1 || itemViewType == 2) {
                if (adapter.clickEnabled)
                    setOnClickListener { handleBillClick(adapter, item, it) }
                else
                    setOnClickListener { handleEmptyClick(it) }
            } else {
                if (adapter.clickEnabled)
                    setOnClickListener { handleEmptyClick(it) }
            }

            // The red flags are tested before the green ones in the chain below, and the order
            // flags also need the credit sign to match the colour.
            val redBill = isNegativeBalance(item) && item.type == "bill"
            val redInvoice = isNegativeBalance(item) && isInvoiceType(item)
            val redOrder = isNegativeBalance(item) && item.credit < 0 && item.type == "order"

            val greenBill = hasPositiveBalance(item) && item.type == "bill"
            val greenInvoice = hasPositiveBalance(item) && isInvoiceType(item)
            val greenOrder = hasPositiveBalance(item) && item.credit > 0 && item.type == "order"

            val ivRedBill: ImageView? = findViewById(R.id.iv_icon_red_bill)
            val ivRedBillOrder: ImageView? = findViewById(R.id.iv_icon_red_bill_order)
            val ivRedTransaction: ImageView? = findViewById(R.id.iv_icon_red_transaction)
            val ivRedInvoice: ImageView? = findViewById(R.id.iv_icon_red_invoice)

            val ivGreenBill: ImageView? = findViewById(R.id.iv_icon_green_bill)
            val ivGreenBillOrder: ImageView? = findViewById(R.id.iv_icon_green_bill_order)
            val ivGreenInvoice: ImageView? = findViewById(R.id.iv_icon_green_invoice)
            val ivGreenTransaction: ImageView? = findViewById(R.id.iv_icon_green_transaction)

            val ivRedPaidInvoice: ImageView? = findViewById(R.id.iv_icon_red_paid_invoice)
            val ivGreenPaidInvoice: ImageView? = findViewById(R.id.iv_icon_green_paid_invoice)

            // Unpaid invoices skip the flags: paid above 0 shows the green paid icon and hides the
            // other green icons, otherwise the red paid icon is shown and the other red ones
            // hidden.
            if (isUnpaidInvoice(item)) {
                if (item.paid > 0) {
                    ivGreenPaidInvoice?.visible()
                    ivGreenBill?.gone()
                    ivGreenBillOrder?.gone()
                    ivGreenInvoice?.gone()
                    ivGreenTransaction?.gone()
                } else {
                    ivRedPaidInvoice?.visible()
                    ivRedBill?.gone()
                    ivRedBillOrder?.gone()
                    ivRedTransaction?.gone()
                    ivRedInvoice?.gone()
                }
            } else {

                // These branches use !!, so whenever a flag matches, the card layout must contain
                // every icon of that colour or binding throws. When no flag matches, all ten icons
                // are hidden with safe calls.
                if (redBill) {
                    ivRedBill!!.visible()
                    ivRedBillOrder!!.gone()
                    ivRedTransaction!!.gone()
                    ivRedPaidInvoice!!.gone()
                    ivRedInvoice!!.gone()
                } else if (redInvoice) {
                    ivRedBill!!.gone()
                    ivRedTransaction!!.gone()
                    ivRedBillOrder!!.gone()
                    ivRedPaidInvoice!!.gone()
                    ivRedInvoice!!.visible()
                } else if (redOrder) {
                    ivRedBill!!.gone()
                    ivRedBillOrder!!.visible()
                    ivRedInvoice!!.gone()
                    ivRedPaidInvoice!!.gone()
                    ivRedTransaction!!.gone()
                } else if (greenBill) {
                    ivGreenBill!!.visible()
                    ivGreenBillOrder!!.gone()
                    ivGreenInvoice!!.gone()
                    ivGreenTransaction!!.gone()
                    ivGreenPaidInvoice!!.gone()
                } else if (greenInvoice) {
                    ivGreenBill!!.gone()
                    ivGreenBillOrder!!.gone()
                    ivGreenInvoice!!.visible()
                    ivGreenTransaction!!.gone()
                    ivGreenPaidInvoice!!.gone()
                } else if (greenOrder) {
                    ivGreenBill!!.gone()
                    ivGreenBillOrder!!.visible()
                    ivGreenInvoice!!.gone()
                    ivGreenTransaction!!.gone()
                    ivGreenPaidInvoice!!.gone()
                } else {
                    ivRedBill?.gone()
                    ivRedBillOrder?.gone()
                    ivRedTransaction?.gone()
                    ivRedPaidInvoice?.gone()
                    ivRedInvoice?.gone()
                    ivGreenBill?.gone()
                    ivGreenBillOrder?.gone()
                    ivGreenInvoice?.gone()
                    ivGreenTransaction?.gone()
                    ivGreenPaidInvoice?.gone()
                }
            }

            val badge: TextView? = findViewById(R.id.tv_badge)

            // mask is looked up without a null check, so it must exist in the card layout. Deleted
            // wins over edited, and a bill that is neither hides the badge.
            findViewById<View>(R.id.mask).isVisible = item.deleted
            if (item.deleted) {
                badge?.visible()
                badge?.text = this@PagingBillsViewHolder.context.getString(R.string.deleted)
            } else if (item.isEdited) {
                badge?.visible()
                badge?.text = this@PagingBillsViewHolder.context.getString(R.string.edited)
            } else {
                badge?.gone()
            }
        }

        companion object {

            /**
             * Does nothing, so a card bound with clicks disabled swallows taps instead of running
             * a stale handler.
             */
            private fun handleEmptyClick(view: View) {

            }

            /**
             * Order items return without acting. Any other bill opens its bottom sheet through the
             * adapter's clickListener, read at click time, with billId passed as a hex string.
             */
            private fun handleBillClick(
                adapter: AdapterPagingSharedBills,
                item: SharedBill2,
                view: View
            ) {
                if (item.type == "order") {
                    return
                }
                val clickListener = adapter.clickListener
                clickListener.bills.openBillBottomSheet(item.billId.toHexString())
            }
        }
    }
}
