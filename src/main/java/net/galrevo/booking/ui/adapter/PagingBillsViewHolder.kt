/*
 * Binds one bill row of a paged list. bindView picks the red, green or note style by the sign of
 * the bill amount and fills totals, descriptions, profit, partner names and the date header. It
 * then calls toggleIcon to show one type icon and a bank badge. Views are looked up with nullable
 * findViewById, so any view the inflated layout lacks is skipped. The holder shares the adapter's
 * lastPosition to decide on the slide-in animation and reads isClickable and clickListener to
 * route taps. The companion functions open an options dialog, an invoice screen or cheque details
 * inside the list fragment's lifecycleScope.
 */
package net.galrevo.booking.ui.adapter

import unnamed.formatRelativeDate
import unnamed.isPositiveAmount
import unnamed.isNegativeAmount
import unnamed.isInvoiceEntry
import unnamed.isPendingInvoice
import unnamed.isOrderWithNegativeAmount
import unnamed.buildTransactionDescription
import unnamed.getTransactionTypeLabel

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.launch

import net.galrevo.booking.R
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.utilModule.general.BillType
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.isNotNull
import net.galrevo.booking.utilModule.general.replaceNewLineWithSpace
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.isNotZeroOrNUll
import net.galrevo.booking.utilModule.general.isZeroOrNUll

import unnamed.PagingBillsAdapter
import unnamed.BillHolder
import unnamed.AppHelpers
import unnamed.toBillModel

class PagingBillsViewHolder(private val adapter: PagingBillsAdapter, var itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Taken once from the row view and used for every colour, string and animation lookup in this
     * holder.
     */
    val context: Context = itemView.context

    /**
     * Derives flags from the bill's sign, its BillType and whether a transactionType is present,
     * hides every type icon and then shows at most one. It returns early when the item or its bill
     * is null, which leaves the icons and badge as the recycled view had them.
     */
    private fun toggleIcon(item: BillHolder?) {
        val type = item?.bill
        val payment = item?.transactionType
        val entry = type?.toBillModel()  ?: return

        // A row counts as a payment when transactionType is non-null. Nothing here makes these
        // flags exclusive; where more than one holds, the first matching branch of the when below
        // decides.
        val isRedBill = isNegativeAmount(entry)
                && payment == null
                && entry.type == BillType.BILL
        val isRedInvoice = isNegativeAmount(entry)
                && isInvoiceEntry(entry)
        val isRedForwardInvoice = isNegativeAmount(entry)
                && isOrderWithNegativeAmount(entry)

        val isGreenBill = isPositiveAmount(entry)
                && payment == null
                && entry.type == BillType.BILL
        val isGreenInvoice = isPositiveAmount(entry)
                && isInvoiceEntry(entry)
        val isGreenPayment = isPositiveAmount(entry)
                && payment != null
        val isRedPayment = isNegativeAmount(entry)
                && payment != null


        val redForwardBillIcon: ImageView? = itemView.findViewById(R.id.iv_icon_red_bill_order)
        val redBillIcon: ImageView? = itemView.findViewById(R.id.iv_icon_red_bill)
        val redPaymentIcon: ImageView? = itemView.findViewById(R.id.iv_icon_red_transaction)
        val redInvoiceIcon: ImageView? = itemView.findViewById(R.id.iv_icon_red_invoice)
        val greenBillIcon: ImageView? = itemView.findViewById(R.id.iv_icon_green_bill)
        val greenInvoiceIcon: ImageView? = itemView.findViewById(R.id.iv_icon_green_invoice)
        val greenPaymentIcon: ImageView? = itemView.findViewById(R.id.iv_icon_green_transaction)
        val redPaidInvoiceIcon: ImageView? = itemView.findViewById(R.id.iv_icon_red_paid_invoice)
        val redProfitInBillCompact: TextView? = itemView.findViewById(R.id.tv_red_bill_profit)
        val greenPaidInvoiceIcon: ImageView? = itemView.findViewById(R.id.iv_icon_green_paid_invoice)

        val badgeExist: ImageView? = itemView.findViewById(R.id.bank_badge)
        // The badge appears only for rows with a bankName that match one of three cases. A pending
        // invoice takes the primary colour even if it is also a payment, because it is tested
        // first.
        if (item?.bankName != null) {
            // Badge background and tint of the first matching condition
            val badgeAndColor = when {
                isPendingInvoice(entry) -> Pair(R.drawable.bg_rounded_circle_primary_color_with_border, R.color.primary_500)
                isGreenPayment -> Pair(R.drawable.bg_rounded_circle_green_with_border, R.color.green_500)
                isRedPayment -> Pair(R.drawable.bg_rounded_circle_red_whit_border, R.color.red_500)
                else -> null
            }

            // A row with a bank name that matches none of the cases also hides the badge, so a
            // reused view does not keep an old badge.
            if (badgeAndColor == null) badgeExist?.gone()
            badgeAndColor?.let { (badgeResource, colorResource) ->
                badgeExist?.apply {
                    setBackgroundResource(badgeResource)
                    setColorFilter(ContextCompat.getColor(context, colorResource), PorterDuff.Mode.SRC_IN)
                    visible()
                }
            }
        } else {
            badgeExist?.gone()
        }

        val iconsToHide = listOf(
            redPaidInvoiceIcon, greenPaidInvoiceIcon, redBillIcon, redForwardBillIcon, redPaymentIcon,
            redInvoiceIcon, greenBillIcon, greenInvoiceIcon, greenPaymentIcon
        )

        // All nine type icons are hidden before the when, so afterwards zero or one is visible,
        // whatever the recycled view showed before.
        iconsToHide.forEach { it?.gone() }

        when {
            // Handle paid invoice icons based on the entry amount
            isPendingInvoice(entry) -> {
                // The green paid icon needs a strictly positive amount; an amount of 0 gets the
                // red one.
                val icon = if (entry.amount > 0) greenPaidInvoiceIcon else redPaidInvoiceIcon
                icon?.visible()
            }

            // Specific icons based on conditions
            isRedBill -> {
                redBillIcon?.visible()
                // A red bill also hides the profit text that bindView made visible just before
                // calling this method.
                redProfitInBillCompact?.gone()
            }
            isRedInvoice -> redInvoiceIcon?.visible()
            isRedForwardInvoice -> redForwardBillIcon?.visible()
            isGreenBill -> greenBillIcon?.visible()
            isGreenInvoice -> greenInvoiceIcon?.visible()
            isGreenPayment -> greenPaymentIcon?.visible()
            isRedPayment -> redPaymentIcon?.visible()
        }
    }


    /**
     * Resets the visibility of titles, dividers, profit and description on every call, so a
     * recycled view carries nothing over. With shouldHaveTitle, the headers of all three styles
     * are shown and their dividers hidden; otherwise the reverse. toggleIcon and the animation run
     * last, after the texts are set.
     */
    fun bindView(shouldHaveTitle: Boolean, item: BillHolder?) {

        val layoutViewGreenTitle = itemView.findViewById<View?>(R.id.layout_title_green)
        val greenBillDivider = itemView.findViewById<View?>(R.id.view_green_bill_divider)
        val layoutViewRedTitle = itemView.findViewById<View?>(R.id.layout_title_red)
        val redBillDivider = itemView.findViewById<View?>(R.id.view_red_bill_divider)
        val layoutViewNoteTitle = itemView.findViewById<View?>(R.id.layout_title_note)
        val noteBillDivider = itemView.findViewById<View?>(R.id.view_note_bill_divider)
        val redForwardBillIcon = itemView.findViewById<ImageView?>(R.id.iv_icon_red_bill_order)
        val redBillIcon = itemView.findViewById<ImageView?>(R.id.iv_icon_red_bill)
        val redBillTotal = itemView.findViewById<TextView?>(R.id.tv_red_bill_credit)
        val redBillCurrency = itemView.findViewById<TextView?>(R.id.tv_red_bill_currency)
        val redArrow = itemView.findViewById<ImageView?>(R.id.iv_arrow_in_red_bill)
        val redBillDescription = itemView.findViewById<TextView?>(R.id.tv_red_bill_description)
        val redProfitInBillCompact: TextView? = itemView.findViewById(R.id.tv_red_bill_profit)
        val redCustomerName = itemView.findViewById<TextView?>(R.id.tv_red_bill_partner_name)
        val greenCustomerName = itemView.findViewById<TextView?>(R.id.tv_green_bill_partner_name)
        val greyCustomerName = itemView.findViewById<TextView?>(R.id.tv_note_partner_name)

        if (shouldHaveTitle) {
           // The header shows the bill date formatted by formatRelativeDate; with no date the text
           // is set to null.
           val dateFormatted = item?.bill?.toBillModel()?.date?.let {
               formatRelativeDate(context, it)
           }
            itemView.findViewById<TextView?>(R.id.tv_primary_info)?.text = dateFormatted

            layoutViewGreenTitle?.visible()
            greenBillDivider?.gone()
            layoutViewRedTitle?.visible()
            redBillDivider?.gone()
            layoutViewNoteTitle?.visible()
            noteBillDivider?.gone()

        } else {
            layoutViewGreenTitle?.gone()
            greenBillDivider?.visible()
            layoutViewRedTitle?.gone()
            redBillDivider?.visible()
            layoutViewNoteTitle?.gone()
            noteBillDivider?.visible()
        }
        // Profit text appears only when the row has an invoice with a profit. Example: a profit of
        // 1500 shows the delimited amount, the book currency symbol and the positive label. A
        // profit of 0 shows only the zero label, because the amount is skipped when it is zero.
        val itemProfit = item?.invoice?.profit
        if (itemProfit != null) {
            val profitFormatted = CurrencyHelp.toBookCurrencyDelimited(itemProfit)
            val profitWord = when {
                itemProfit > 0 -> "سود"
                itemProfit < 0 -> "زیان"
                else -> "بدون سود"
            }
            redProfitInBillCompact?.text = buildString {
                if (itemProfit.isNotZeroOrNUll()) {
                    append(profitFormatted)
                    append(" ")
                    append(CurrencyHelp.getBookCurrencySymbol())
                    append(" ")
                }
                append(profitWord)
            }
            // The colour follows the bill amount, not the profit: red when the amount is zero or
            // null, primary otherwise.
            val itemColor = if (item?.bill?.toBillModel()?.amount.isZeroOrNUll()) {
                R.color.red_700
            } else {
                R.color.primary_700
            }
            redProfitInBillCompact?.setTextColor(ContextCompat.getColor(context, itemColor))
            redProfitInBillCompact?.visible()

        } else
            redProfitInBillCompact?.gone()

        // The description is hidden when it is empty and shown otherwise.
        val description = item?.bill?.toBillModel()?.description
        if (description.isNullOrEmpty())
            redBillDescription?.gone()
        else
            redBillDescription?.visible()


        // cashType is a prefix for the total and is built only for invoice entries whose type
        // label is non-empty. The first matching case wins: a cheque status, then a pending
        // invoice, then a non-zero paid amount. If none matches, the prefix stays empty.
        var cashType = ""
        item?.bill?.toBillModel()?.let { cheque ->
            if (isInvoiceEntry(cheque)) {
                val type = getTransactionTypeLabel(cheque)
                if (type.isNotEmpty()){
                    cashType += if (item.chequeStatus.isNotNull()) {
                        "$type چکی "
                    } else if (isPendingInvoice(cheque)){
                        "$type نقدی "
                    } else if (cheque.paidAmount.isNotZeroOrNUll()){
                        "$type نسیه "
                    } else {
                        ""
                    }
                }
            }
        }

        // The total shows paidAmount when it is non-zero and otherwise falls back to amount.
        // Example: amount 2000 with paidAmount 0 shows 2000; with paidAmount 500 it shows 500.
        val amount = if (item?.bill?.toBillModel()?.paidAmount.isZeroOrNUll()) item?.bill?.toBillModel()?.amount else item?.bill?.toBillModel()?.paidAmount
        // Three branches follow. Negative rows fill the red views. The else-if is reached only
        // when the amount is not below zero, so it takes zero-amount rows that isPositiveAmount
        // rejects. All other rows fill the green views.
        val isNegative = item?.let { isNegativeAmount(it.bill.toBillModel()) }!!
        if (isNegative || item.bill.toBillModel().amount < 0) {

            redBillTotal?.text = buildString {
                append(cashType)
                append(CurrencyHelp.toBookCurrencyDelimited(amount ?: 0))
            }

            redBillCurrency?.text = buildTransactionDescription(item)
            // Red when the amount is zero or null, primary otherwise. The same colour is applied
            // to the total, the currency text and the arrow.
            val isPrimary = !item?.bill?.toBillModel()?.amount.isNotZeroOrNUll()
            val color = if (isPrimary) ContextCompat.getColor(context, R.color.red_700) else ContextCompat.getColor(context, R.color.primary_700)

            redBillTotal?.setTextColor(color)
            redBillCurrency?.setTextColor(color)
            redArrow?.setColorFilter(color, PorterDuff.Mode.SRC_IN)

            redBillDescription?.text = item?.bill?.toBillModel()?.description.replaceNewLineWithSpace()
            // The invoice flag passed on is true only for invoice entries that carry an invoice,
            // and the invoice number is prefixed with #.
            AppHelpers.bindRedChequeViews(itemView, context, item?.bill?.toBillModel()?.description.replaceNewLineWithSpace(),
                item?.bill?.toBillModel()?.let { isInvoiceEntry(it) } == true && item?.invoice != null,
                item?.invoice?.let { "#${it.number}" }, item?.chequeStatus, true)


        } else if (!isPositiveAmount(item.bill.toBillModel()) && item.bill.toBillModel().amount <= 0) {
            // For these rows only the note description is filled.
            itemView.findViewById<TextView?>(R.id.tv_note_description)
                ?.text = item.bill.toBillModel().description.replaceNewLineWithSpace()
        } else {
            itemView.findViewById<TextView?>(R.id.tv_green_bill_credit)?.text = buildString {
                append(cashType)
                append(CurrencyHelp.toBookCurrencyDelimited(amount ?: 0))
            }
            itemView.findViewById<TextView?>(R.id.tv_green_bill_currency)?.text = buildTransactionDescription(item)
            // As in the red branch, a non-zero amount takes the primary colour; here the fallback
            // is green instead of red.
            val isPrimary = item.bill.toBillModel().amount.isNotZeroOrNUll()
            val useCurrency = if (isPrimary) {
                ContextCompat.getColor(context, R.color.primary_700)
            } else {
                ContextCompat.getColor(context, R.color.green_700)
            }

            itemView.findViewById<TextView?>(R.id.tv_green_bill_credit)?.setTextColor(useCurrency)
            itemView.findViewById<TextView?>(R.id.tv_green_bill_currency)?.setTextColor(useCurrency)
            itemView.findViewById<ImageView?>(R.id.iv_arrow_in_green_bill)
                ?.setColorFilter(useCurrency, PorterDuff.Mode.SRC_IN)

            itemView.findViewById<TextView?>(R.id.tv_green_bill_description)
                ?.text = item.bill.toBillModel().description.replaceNewLineWithSpace()
            AppHelpers.bindGreenChequeViews(
                itemView,
                context,
                item.bill.toBillModel().description.replaceNewLineWithSpace(),
                isInvoiceEntry(item.bill.toBillModel())
                        && item.invoice != null,
                item.invoice?.let { "#${it.number}" },
                item.chequeStatus,
                true
            )
        }

        // View types 1 and 2 open the options dialog and every other type opens the details flow.
        // A listener is set only while adapter.isClickable is true.
        if (itemViewType == 1 || itemViewType == 2) {
            if (adapter.isClickable)
                itemView.setOnClickListener { handleBillActionClick(adapter, item) }
        } else {
            if (adapter.isClickable)
                itemView.setOnClickListener { handleBillDetailsClick(adapter, item) }
        }

        // The partner name goes into all three styles, so whichever layout is inflated shows it; a
        // null partner leaves the text empty.
        redCustomerName?.visible()
        redCustomerName?.text = item?.partner?.name
        greenCustomerName?.visible()
        greenCustomerName?.text = item?.partner?.name
        greyCustomerName?.visible()
        greyCustomerName?.text = item?.partner?.name

        // Called after the profit text is set, because a red bill hides that text again.
        toggleIcon(item)

        //Animation
        val position = absoluteAdapterPosition
        // lastPosition is shared by every holder of the adapter and only grows here, so scrolling
        // back does not replay the animation. Example: with lastPosition 7, binding position 8
        // animates and stores 8, while rebinding 5 does nothing.
        if (position > adapter.lastPosition){
            val animation: Animation = AnimationUtils.loadAnimation(
                context,
                android.R.anim.slide_in_left)
            itemView.startAnimation(animation)
            adapter.lastPosition = position
        }
    }

    companion object {
        /**
         * Shows the bill options dialog through the list fragment's childFragmentManager. It runs
         * in that fragment's lifecycleScope, so the launch is cancelled when that lifecycle is
         * destroyed.
         */
        fun handleBillActionClick(adapter: PagingBillsAdapter, item: BillHolder?, ) {
            adapter.clickListener.fragment.lifecycleScope.launch {
                showDialogOptionsOfBill(adapter.clickListener.fragment.childFragmentManager, item)
            }
        }

        /**
         * This opens BillInvoiceActivity when the id is found in invoiceIds. Otherwise it shows the
         * paid-cheque details, but only when the entry id is in chequeIds and there is no invoice.
         * In any other case it does nothing.
         */
        fun handleBillDetailsClick(adapter: PagingBillsAdapter, item: BillHolder?, ) {
            adapter.clickListener.fragment.lifecycleScope.launch {
                if (item?.bill?.toBillModel() != null) {
                    val invoice = item.invoice
                    // The attached invoice's id; a bill row keeps no invoice id of its own.
                    val _id = invoice?.invoiceId?.toHexString()
                    // The invoice's index in the listener's invoiceIds is passed to
                    // BillInvoiceActivity together with the id.
                    val position = _id?.let { id -> adapter.clickListener.invoiceIds.indexOf(id) }

                    // The id is null when there is no invoice, and indexOf gives -1 when it is
                    // not listed. Both cases fall through to the cheque lookup.
                    if (position != null  && position != -1) {
                        val intent = Intent(adapter.clickListener.context, BillInvoiceActivity::class.java)
                        intent.putExtra("isShowBill", false)
                        intent.putExtra("isCash", false)
                        intent.putExtra("id", _id)
                        intent.putExtra("position", position)
                        adapter.clickListener.fragment.startActivity(intent)
                    } else {
                        // The cheque lookup uses the bill's own id, not an invoice id, and is
                        // skipped when chequeIds is empty.
                        val accountId = item.bill.toBillModel().id
                        if (adapter.clickListener.chequeIds.isNotEmpty()) {
                            val chequePosition =
                                adapter.clickListener.chequeIds.indexOf(accountId.toHexString())
                            if (chequePosition != -1 && invoice == null) {
                                val billType = getTransactionTypeLabel(item.bill.toBillModel())
                                // The two recognised type labels map to the fragment's creditor
                                // and debtor constants and any other label gives -1. The label
                                // itself is also passed to newInstance.
                                val billTypeId = when (billType) {
                                    "بستانکاری" -> CheckPaidDetailsFragment.CREDITOR_TRANSACTION
                                    "بدهکاری" -> CheckPaidDetailsFragment.DEBTOR_TRANSACTION
                                    else -> -1
                                }

                                CheckPaidDetailsFragment.newInstance(
                                    billTypeId, item, false, billType
                                )
                                    .show(
                                        adapter.clickListener.fragment.childFragmentManager,
                                        CheckPaidDetailsFragment.TAG
                                    )
                            }
                        }
                    }
                }
            }
        }
    }


}
