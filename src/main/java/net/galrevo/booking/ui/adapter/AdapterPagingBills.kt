/*
 * Shows a paged list of bill, invoice and note entries in a RecyclerView, with every row inflated
 * from one card layout. PagingData arrives through the differ, getItemViewType picks BILL_ITEM or
 * CHEQUE_ITEM, and onBindViewHolder hands each row to PagingBillsViewHolder.bindView. bindView
 * draws the row on a red (negative), green (positive) or note side, adds a date title when the day
 * changes, and sets type icons, a bank badge and the tap handler. A data observer re-binds
 * neighbouring rows so titles stay right after inserts, removals and moves. CHEQUE_ITEM rows also
 * keep a collapsed state in collapsedItems across rebinds, and setClickListener must be called
 * before any tap reaches billClick.
 */
package net.galrevo.booking.ui.adapter

import unnamed.formatRelativeDate
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.BillType.BILL
import net.galrevo.booking.utilModule.general.BillType.INVOICE
import net.galrevo.booking.utilModule.general.BillType.NOTE
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.downDrawable
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.invisible
import net.galrevo.booking.utilModule.general.isNotNull
import net.galrevo.booking.utilModule.general.isNotZeroOrNUll
import net.galrevo.booking.utilModule.general.isZeroOrNUll
import net.galrevo.booking.utilModule.general.replaceNewLineWithSpace
import net.galrevo.booking.utilModule.general.rotateFromDrawable
import net.galrevo.booking.utilModule.general.shouldHaveTitle
import net.galrevo.booking.utilModule.general.upDrawable
import net.galrevo.booking.utilModule.general.visible
import unnamed.AppHelpers
import unnamed.BillItem
import unnamed.buildTransactionDescriptionAlt
import unnamed.getTransactionTypeLabel
import unnamed.isInvoiceEntry
import unnamed.isNegativeAmount
import unnamed.isOrderWithNegativeAmount
import unnamed.isPendingInvoice
import unnamed.isPositiveAmount
import unnamed.toBillModel

class AdapterPagingBills: PagingDataAdapter<BillItem, RecyclerView.ViewHolder>(diffCallback = object : DiffUtil.ItemCallback<BillItem>() {
    /**
     * Identity is full equality, so an item whose fields change counts as a different item. The
     * differ removes the old row and inserts a new one instead of updating it in place.
     */
    override fun areItemsTheSame(
        oldItem: BillItem,
        newItem: BillItem
    ): Boolean {
        return oldItem == newItem
    }

    /**
     * DiffUtil only asks this after areItemsTheSame has returned true, which here means the items
     * are already equal, so this always answers true.
     */
    override fun areContentsTheSame(
        oldItem: BillItem,
        newItem: BillItem
    ): Boolean {
        return oldItem == newItem
    }

}
) {
    // Must be set through setClickListener before the first tap on a row bound with clicks
    // enabled. Otherwise reading it throws UninitializedPropertyAccessException.
    private lateinit var clickListener: ClickListener
    // Read in bindView when a row is bound, so a change only reaches rows bound afterwards.
    private var clickEnabled = true
    // Shared by the whole adapter. Only the first collapsed CHEQUE_ITEM bind gets the delayed
    // rotation, and the flag turns false only once that delayed post runs.
    private var isFirstTime = true
    // Keyed by BillItem equality, like the diff callback. Equal items share one collapsed state,
    // and an item whose data changes becomes a new key that starts expanded.
    private val collapsedItems = mutableSetOf<BillItem>()

    // View type codes. onBindViewHolder handles only BILL_ITEM and CHEQUE_ITEM, and
    // onCreateViewHolder uses the same layout for every code.
    companion object {
        const val BILL_ITEM = 1
        const val CHEQUE_ITEM = 2
        const val HOLIDAY_TITLE_ITEM = 3

    }

    // BILL, INVOICE and NOTE accounts map to BILL_ITEM, so their tap reaches the click listener (a
    // note opens for editing). Everything else maps to CHEQUE_ITEM, including a null placeholder
    // item and an account whose type resolves to null. HOLIDAY_TITLE_ITEM is never returned here.
    override fun getItemViewType(position: Int): Int {

        // getItem returns null for a placeholder that has not loaded yet, and account is then null
        // too.
        val account = getItem(position)?.bill

        // toBillModel is called up to three times. With a null account every comparison is false,
        // which yields CHEQUE_ITEM.
        return if ( account?.toBillModel()?.type == BILL
            || account?.toBillModel()?.type == INVOICE || account?.toBillModel()?.type == NOTE)  BILL_ITEM
        else CHEQUE_ITEM



    }

    // Rows already on screen keep the listener they were bound with until they are bound again.
    fun setBillClick(clickEnabled: Boolean) {
        this.clickEnabled = clickEnabled
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    // A row gets a date title when it is the first, or when the row above is on another day.
    private fun shouldBeTitleHoliday(position: Int, data: BillItem?): Boolean {
        // peek reads the neighbour without counting as an access, so checking the row above does
        // not itself trigger a page load.
        val previous = if (position > 0) peek(position - 1) else null
        // Example: position 0 has no previous row and gets a title. A null placeholder on either
        // side also gets one, rather than being compared.
        if (data == null || previous == null) return true
        return listOf(previous, data).shouldHaveTitle(1)
    }

    // The differ binds only the rows it inserts, so a row whose row above is inserted, removed or
    // moved is bound again, to take or drop its date title.
    init {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Inserting 3 rows at 5 re-binds row 8, the first row that now has a new row above it.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = bindAgain(positionStart + itemCount)
            // After a removal the row that was below the removed block now sits at positionStart
            // with a new neighbour above.
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = bindAgain(positionStart)
            // Both the moved rows and the rows now after their old and new places may gain or lose
            // a title. Positions past the end are dropped by bindAgain.
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
                listOf(fromPosition, fromPosition + 1, toPosition, toPosition + 1).forEach(::bindAgain)
        })
    }

    // The bound check skips positions past the end, such as a removal at the tail.
    // notifyItemChanged raises onItemRangeChanged, which the observer does not override, so
    // re-binding never loops back into it.
    private fun bindAgain(position: Int) {
        if (position < itemCount) notifyItemChanged(position)
    }

    // Inner so bindView can read the adapter's clickEnabled and clickListener.
    inner class PagingBillsViewHolder(var itemView: View):
        RecyclerView.ViewHolder(itemView) {


        /**
         * Fills one row step by step: title or divider, profit line, amount prefix, side and
         * colours, click handler, type icons, then bank badge. The order of the steps matters
         * because later steps can hide views shown earlier, such as the profit text.
         */
        @SuppressLint("SetTextI18n")
        fun bindView(context: Context, shouldHaveTitle: Boolean, item: BillItem?) {

            // Views
            val layoutGreenTitle = itemView.findViewById<View>(R.id.layout_title_green)
            val layoutRedTitle = itemView.findViewById<View>(R.id.layout_title_red)
            val layoutNoteTitle = itemView.findViewById<View>(R.id.layout_title_note)
            val viewGreenBillDivider =
                itemView.findViewById<View>(R.id.view_green_bill_divider)
            val viewRedBillDivider = itemView.findViewById<View>(R.id.view_red_bill_divider)
            val viewNoteBillDivider =
                itemView.findViewById<View>(R.id.view_note_bill_divider)

            val tvRedBillProfit =
                itemView.findViewById<TextView>(R.id.tv_red_bill_profit)

            // The title section and the divider replace each other on all three sides, since the
            // same layout serves red, green and note rows.
            if (shouldHaveTitle) {

                // A missing item or date leaves formattedDate null, and the title text is then
                // cleared.
                val date = item?.let { item.bill.toBillModel()?.date }
                var formattedDate: String? = null
                date?.let {
                    formattedDate = formatRelativeDate(context, it)
                }

                itemView.findViewById<TextView>(R.id.tv_primary_info)?.text = formattedDate
                layoutGreenTitle?.visible()
                viewGreenBillDivider?.gone()

                layoutRedTitle?.visible()
                viewRedBillDivider?.gone()

                layoutNoteTitle?.visible()
                viewNoteBillDivider?.gone()
            } else {
                layoutGreenTitle?.gone()
                viewGreenBillDivider?.visible()

                layoutRedTitle?.gone()
                viewRedBillDivider?.visible()

                layoutNoteTitle?.gone()
                viewNoteBillDivider?.visible()
            }
            // Stays empty unless the entry is an invoice entry with a non-empty transaction label.
            var billType = ""

            // Only rows with an invoice carry a profit figure. Its sign picks one of three labels:
            // positive, negative or zero.
            val profit = item?.invoice?.profit
            if (profit != null) {
                val profitDisplay = CurrencyHelp.toBookCurrencyDelimited(profit)
                val profitTitle = when {
                    profit > 0 -> "سود"
                    profit < 0 -> "زیان"
                    else -> "بدون سود"
                }
                tvRedBillProfit?.text = buildString {
                    // Example: profit 0 shows the label alone. Profit 1500 shows the delimited
                    // amount, a space, the currency symbol, a space and then the label.
                    if (profit.isNotZeroOrNUll()) {
                        append(profitDisplay)
                        append(" ")
                        append(CurrencyHelp.getBookCurrencySymbol())
                        append(" ")
                    }
                    append(profitTitle)
                }
                // Colour follows the bill amount, not the profit: red_700 when the amount is zero
                // or null, primary_700 otherwise.
                tvRedBillProfit?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (item.bill.toBillModel().amount.isZeroOrNUll()
                        ) R.color.red_700 else R.color.primary_700
                    )
                )
                tvRedBillProfit?.visible()
            } else tvRedBillProfit?.gone()

            // The first matching case picks the suffix after the label: a cheque is present, then
            // a pending invoice, then a nonzero paid amount. If none match, billType is empty even
            // though a label exists.
            if (item != null) {
                item.bill.toBillModel()?.let { accountSelection ->
                    if (isInvoiceEntry(accountSelection)) {
                        val transactionLabel = getTransactionTypeLabel(accountSelection)
                        if (transactionLabel.isNotEmpty()) {
                            billType = when {
                                item.cheque.isNotNull() -> "$transactionLabel چکی "
                                isPendingInvoice(accountSelection) -> "$transactionLabel نقدی "
                                accountSelection.paidAmount.isNotZeroOrNUll() -> "$transactionLabel نسیه "
                                else -> ""
                            }
                        }
                    }
                }
            }
            // The paid amount wins when nonzero. Example: paid 500 and amount 2000 gives 500,
            // while paid 0 and amount -2000 gives -2000.
            val totalAmount = if ((item?.let { it.bill.toBillModel()?.paidAmount }).isZeroOrNUll()) {
                item?.let { it.bill.toBillModel()?.amount } } else {
                item?.let { it.bill.toBillModel()?.paidAmount } }
            run {

                // item!! throws on a null placeholder, so bindView needs a loaded item. The side
                // is chosen from the helper checks together with the amount's sign.
                val isNegativeAmount = isNegativeAmount(item!!.bill.toBillModel())
                // Example: an amount of -300 goes red even if isNegativeAmount is false. A null
                // amount counts as 0, so it goes red or green only through the helpers and
                // otherwise falls to the note side.
                if (isNegativeAmount || (item.bill.toBillModel()?.amount ?: 0) < 0) {
                    // redBill
                    AppHelpers.showBillSide(itemView, R.id.tv_red_bill_credit)
                    // An invoice with a profit line and no description hides the description.
                    if (profit != null && item.bill.toBillModel()?.description.isNullOrEmpty()) {
                        itemView.findViewById<TextView>(R.id.tv_red_bill_description)?.gone()
                    }
                    itemView.findViewById<TextView>(R.id.tv_red_bill_credit)?.text = buildString {
                        append(billType)
                        // A null total is shown as a formatted 0, so the amount text is never left
                        // over from a recycled row.
                        val displayAmount = if (totalAmount != null) {
                            CurrencyHelp.toBookCurrencyDelimited(totalAmount)
                        } else {
                            CurrencyHelp.toBookCurrencyDelimited(0)
                        }
                        append(displayAmount)
                    }

                    itemView.findViewById<TextView>(R.id.tv_red_bill_currency)?.text =
                        buildTransactionDescriptionAlt(item)
                    // The amount text, the currency text and the arrow tint share one colour:
                    // primary_700 for a nonzero amount, red_700 otherwise.
                    val textColor = if (item.bill.toBillModel().amount.isNotZeroOrNUll()
                    ) R.color.primary_700 else R.color.red_700

                    itemView.findViewById<TextView>(R.id.tv_red_bill_credit)
                        ?.setTextColor(ContextCompat.getColor(context, textColor))
                    itemView.findViewById<TextView>(R.id.tv_red_bill_currency)
                        ?.setTextColor(ContextCompat.getColor(context, textColor))
                    itemView.findViewById<ImageView>(R.id.iv_arrow_in_red_bill)?.setColorFilter(
                        ContextCompat.getColor(context, textColor),
                        PorterDuff.Mode.SRC_IN
                    )
                    itemView.findViewById<TextView>(R.id.tv_red_bill_description)?.text =
                        item.bill.toBillModel()?.description.replaceNewLineWithSpace()

                    // isInvoice needs both an invoice-type entry and an attached invoice. The
                    // invoice number is passed with a leading "#" or as null.
                    AppHelpers.bindRedChequeViews(
                        rootView = itemView,
                        context = context,
                        description = item.bill.toBillModel()?.description.replaceNewLineWithSpace(),
                        isInvoice = isInvoiceEntry(item.bill.toBillModel()) && item.invoice != null,
                        invoiceNumber = if (item.invoice != null) "#${item.invoice.number}" else null,
                        chequeStatus = item.cheque?.status
                    )
                } else if (isPositiveAmount(item.bill.toBillModel()) || (item.bill.toBillModel()?.amount ?: 0) > 0) {
                    // Same steps as the red side, using the green views and green_700 as the
                    // fallback colour.
                    AppHelpers.showBillSide(itemView, R.id.tv_green_bill_credit)

                    itemView.findViewById<TextView>(R.id.tv_green_bill_credit)?.text = buildString {
                        append(billType)
                        val displayAmount = if (totalAmount != null) {
                            CurrencyHelp.toBookCurrencyDelimited(totalAmount)
                        } else {
                            CurrencyHelp.toBookCurrencyDelimited(0)
                        }
                        append(displayAmount)
                    }


                    itemView.findViewById<TextView>(R.id.tv_green_bill_currency)?.text =
                        buildTransactionDescriptionAlt(item)
                    val textColor = if (item.bill.toBillModel().amount.isNotZeroOrNUll()
                    ) R.color.primary_700 else R.color.green_700
                    itemView.findViewById<TextView>(R.id.tv_green_bill_credit)
                        ?.setTextColor(ContextCompat.getColor(context, textColor))
                    itemView.findViewById<TextView>(R.id.tv_green_bill_currency)
                        ?.setTextColor(ContextCompat.getColor(context, textColor))
                    itemView.findViewById<ImageView>(R.id.iv_arrow_in_green_bill)?.setColorFilter(
                        ContextCompat.getColor(context, textColor),
                        PorterDuff.Mode.SRC_IN
                    )

                    itemView.findViewById<TextView>(R.id.tv_green_bill_description)?.text =
                        item.bill.toBillModel()?.description.replaceNewLineWithSpace()

                    AppHelpers.bindGreenChequeViews(
                        rootView = itemView,
                        context = context,
                        description = item.bill.toBillModel()?.description.replaceNewLineWithSpace(),
                        isInvoice = isInvoiceEntry(item.bill.toBillModel()) && item.invoice != null,
                        invoiceNumber = if (item.invoice != null) "#${item.invoice.number}" else null,
                        chequeStatus = item.cheque?.status
                    )
                } else {
                    // Reached only when the entry is neither negative nor positive by the helpers
                    // and its amount is 0 or null. Only the description is shown.
                    AppHelpers.showBillSide(itemView, R.id.tv_note_description)
                    itemView.findViewById<TextView>(R.id.tv_note_description)?.text =
                        item.bill.toBillModel()?.description.replaceNewLineWithSpace()
                }
            }
            // getItemViewType returns only these two codes. When clicks are disabled the listener
            // is cleared, so a recycled holder does not keep an old one. For CHEQUE_ITEM rows,
            // onBindViewHolder later replaces this listener with its collapse toggle.
            if (itemViewType == BILL_ITEM || itemViewType == CHEQUE_ITEM) {
                if (clickEnabled) {
                    itemView.setOnClickListener {
                        clickListener.billClick(item, it)
                    }
                } else itemView.setOnClickListener(null)

            } else {
                if (clickEnabled) {
                    itemView.setOnClickListener {
                        clickListener.onLongBillClick(item, it)
                    }
                }
            }

            // These flags overlap: an order flag only needs a transactionType, so an invoice with
            // one is also an order. The else-if chain below decides which flag wins.
            val isRedBillWithoutOrder = item != null
                    && isNegativeAmount(item.bill.toBillModel())
                    && item.transactionType == null && item.bill.toBillModel()?.type == BILL

            val isRedInvoice = item != null
                    && isNegativeAmount(item.bill.toBillModel())
                    && isInvoiceEntry(item.bill.toBillModel())

            val isRedBillOrder = item != null
                    && isNegativeAmount(item.bill.toBillModel())
                    && isOrderWithNegativeAmount(item.bill.toBillModel())

            val isGreenBillWithoutOrder = item != null
                    && isPositiveAmount(item.bill.toBillModel())
                    && item.transactionType == null && item.bill.toBillModel()?.type == BILL

            val isGreenInvoice = item != null
                    && isPositiveAmount(item.bill.toBillModel())
                    && isInvoiceEntry(item.bill.toBillModel())

            val isGreenOrder = item != null
                    && isPositiveAmount(item.bill.toBillModel())
                    && item.transactionType != null

            val isRedOrder = item != null
                    && isNegativeAmount(item.bill.toBillModel())
                    && item.transactionType != null


            val ivBillRed = itemView.findViewById<ImageView>(R.id.iv_icon_red_bill)
            val ivBillRedOrder = itemView.findViewById<ImageView>(R.id.iv_icon_red_bill_order)

            val ivTransactionRed = itemView.findViewById<ImageView>(R.id.iv_icon_red_transaction)
            val ivInvoiceRed = itemView.findViewById<ImageView>(R.id.iv_icon_red_invoice)

            val ivInvoiceGreen =
                itemView.findViewById<ImageView>(R.id.iv_icon_green_bill)
            val ivOrderInvoiceGreen =
                itemView.findViewById<ImageView>(R.id.iv_icon_green_invoice)
            val ivTransactionGreen =
                itemView.findViewById<ImageView>(R.id.iv_icon_green_transaction)
            val ivRedPaidInvoice =
                itemView.findViewById<ImageView>(R.id.iv_icon_red_paid_invoice)
            val ivGreenPaidInvoice = itemView.findViewById<ImageView>(R.id.iv_icon_green_paid_invoice)

            // Bank badge: primary color for pending invoices, green or red for positive or negative orders
            val ivBankBadge = itemView.findViewById<ImageView>(R.id.bank_badge)
            // The pending-invoice badge takes precedence over the order colours. When a bank
            // account is present but no case matches, the badge is hidden.
            if (item!!.bankAccount != null) {
                val isPendingInvoice = isPendingInvoice(item.bill.toBillModel())
                val badgeConfig: Pair<Int, Int>? = when {
                    isPendingInvoice -> Pair(
                        R.drawable.bg_rounded_circle_primary_color_with_border,
                        R.color.primary_500
                    )
                    isGreenOrder -> Pair(
                        R.drawable.bg_rounded_circle_green_with_border,
                        R.color.green_500
                    )
                    isRedOrder -> Pair(
                        R.drawable.bg_rounded_circle_red_whit_border,
                        R.color.red_500
                    )
                    else -> null
                }
                if (badgeConfig != null) {
                    val (backgroundResId, tintColorRes) = badgeConfig
                    ivBankBadge?.apply {
                        setBackgroundResource(backgroundResId)
                        setColorFilter(ContextCompat.getColor(context, tintColorRes), PorterDuff.Mode.SRC_IN)
                        visible()
                    }
                } else {
                    ivBankBadge?.gone()
                }
            } else {
                ivBankBadge?.gone()
            }

            // A pending invoice is checked first, then red bill, red invoice, red order-bill,
            // green bill, green invoice, green order and red order. Each branch sets only the
            // icons of its own colour.
            if (isPendingInvoice(item.bill.toBillModel())) {
                // amount!! throws when a pending invoice has no amount. A zero amount falls to the
                // red paid icon.
                if (item.bill.toBillModel()?.amount!! > 0) {

                    ivGreenPaidInvoice?.visible()
                    ivInvoiceGreen?.gone()
                    ivOrderInvoiceGreen?.gone()
                    ivTransactionGreen?.gone()

                }
                else{
                    ivRedPaidInvoice?.visible()
                    ivBillRed?.gone()
                    ivBillRedOrder?.gone()
                    ivTransactionRed?.gone()
                    ivInvoiceRed?.gone()
                }

            } else if (isRedBillWithoutOrder) {
                // These branches use !!, so the layout must contain every icon view they touch,
                // unlike the ?. calls elsewhere.
                ivBillRed!!.visible()
                ivBillRedOrder!!.gone()
                ivTransactionRed!!.gone()
                ivRedPaidInvoice!!.gone()
                ivInvoiceRed!!.gone()
                // Hides the profit text even if the profit step above just showed it.
                tvRedBillProfit?.gone()
            } else if (isRedInvoice) {

                ivBillRed!!.gone()
                ivTransactionRed!!.gone()
                ivBillRedOrder!!.gone()
                ivRedPaidInvoice!!.gone()
                ivInvoiceRed!!.visible()

            } else if (isRedBillOrder) {
                ivBillRed!!.gone()
                ivBillRedOrder!!.visible()
                ivInvoiceRed!!.gone()
                ivTransactionRed!!.gone()
                ivRedPaidInvoice!!.gone()

            } else if (isGreenBillWithoutOrder) {
                ivInvoiceGreen!!.visible()
                ivOrderInvoiceGreen!!.gone()
                ivTransactionGreen!!.gone()
                ivGreenPaidInvoice!!.gone()



            } else if (isGreenInvoice) {

                ivInvoiceGreen!!.gone()
                ivOrderInvoiceGreen!!.visible()
                ivTransactionGreen!!.gone()
                ivGreenPaidInvoice!!.gone()
            } else if (isGreenOrder) {
                ivTransactionGreen!!.visible()
                ivInvoiceGreen!!.gone()
                ivOrderInvoiceGreen!!.gone()
                ivGreenPaidInvoice!!.gone()
            } else if (isRedOrder) {
                ivTransactionRed!!.visible()
                ivBillRed!!.gone()
                ivBillRedOrder!!.gone()
                ivRedPaidInvoice!!.gone()
                ivInvoiceRed!!.gone()

            } else {
                // No case matched, so every type icon of both colours is hidden.
                ivInvoiceGreen?.gone()
                ivOrderInvoiceGreen?.gone()
                ivTransactionGreen?.gone()
                ivBillRedOrder?.gone()
                ivBillRed?.gone()
                ivTransactionRed?.gone()
                ivInvoiceRed?.gone()
                ivRedPaidInvoice?.gone()
                ivGreenPaidInvoice?.gone()

            }

        }

    }

    // Both view types bind the same way. CHEQUE_ITEM rows then get the collapse toggle on top, and
    // the title is worked out from the current neighbours on every bind.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder.itemViewType) {
            BILL_ITEM -> {
                val newHolder = (holder as PagingBillsViewHolder)
                newHolder.bindView(
                    context = holder.itemView.context,
                    shouldHaveTitle = shouldBeTitleHoliday(
                        position = position,
                        data = item
                    ),
                    item = item
                )
            }
            CHEQUE_ITEM -> {
                val newHolder = (holder as PagingBillsViewHolder)
                newHolder.bindView(
                    context = holder.itemView.context,
                    shouldHaveTitle = shouldBeTitleHoliday(
                        position = position,
                        data = item
                    ),
                    item = item
                )

                // The arrow is the first child of the first child of layout_favorite. Any other
                // structure makes the as? casts yield null, and the arrow calls are then skipped.
                val flipToDepthImageView: ImageView? =
                    ((newHolder.itemView.findViewById(R.id.layout_favorite) as? ViewGroup)
                        ?.getChildAt(0) as? ViewGroup)
                        ?.getChildAt(0) as? ImageView

                // The tag keyed by R.id.layout_favorite holds the view's own id to mark the row as
                // collapsed, and null means expanded. The tag is set from the item's own state on
                // each bind, so a recycled holder does not carry the previous row's state.
                newHolder.itemView.setTag(
                    R.id.layout_favorite,
                    if (item != null && item in collapsedItems) newHolder.itemView.findViewById<View>(R.id.layout_favorite)?.id else null
                )
                // The tag equals the view's id only when the row is collapsed, as set just above
                // from collapsedItems.
                if (newHolder.itemView.getTag(R.id.layout_favorite) == newHolder.itemView.findViewById<View>(
                        R.id.layout_favorite
                    )?.id) {
                    newHolder.itemView.findViewById<View>(R.id.layout_favorite)?.invisible()
                    // The first collapsed bind rotates the arrow after 500 ms on the main thread.
                    // Later collapsed binds set the down arrow at once.
                    if (isFirstTime){
                        Handler(Looper.getMainLooper()).postDelayed({
                            flipToDepthImageView?.rotateFromDrawable()
                            isFirstTime = false
                        }, 500)
                    }else
                    flipToDepthImageView?.downDrawable()


                } else {
                    newHolder.itemView.findViewById<View>(R.id.layout_favorite)?.visible()
                    flipToDepthImageView?.upDrawable()
                }


                // Replaces the listener bindView set, so a tap on a cheque row toggles the
                // collapse instead of calling billClick. The tag and the set are updated together
                // so a rebind shows the same state.
                newHolder.itemView.setOnClickListener {
                    if (newHolder.itemView.getTag(R.id.layout_favorite) == newHolder.itemView.findViewById<View>(
                            R.id.layout_favorite
                        )?.id) {
                        newHolder.itemView.setTag(R.id.layout_favorite, null)
                        // Removal and addition go by item equality, so the state survives
                        // scrolling and rebinding for as long as the item stays equal.
                        if (item != null) collapsedItems.remove(item)
                        newHolder.itemView.findViewById<View>(R.id.layout_favorite)?.visible()
                        flipToDepthImageView?.upDrawable()
                    } else {
                        newHolder.itemView.setTag(
                            R.id.layout_favorite,
                            newHolder.itemView.findViewById<View>(R.id.layout_favorite)?.id
                        )
                        newHolder.itemView.findViewById<View>(R.id.layout_favorite)?.invisible()
                        flipToDepthImageView?.rotateFromDrawable()
                        if (item != null) collapsedItems.add(item)


                    }
                }
            }
        }
    }

    // A single layout serves every view type; the type only decides how onBindViewHolder binds it.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return PagingBillsViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.card_normal_cheque_bill,
                parent,
                false
            )
        )
    }

    // Implementers must supply billClick and onLongBillClick. onLongClickItem has an empty
    // default, so it may be left out. The item passed is the one bound to the tapped row.
    interface ClickListener {
        fun billClick(billItem: BillItem?, view: View)
        fun onLongBillClick(billItem: BillItem?, view: View)
        fun onLongClickItem(billItem: BillItem?, view:View){}

    }

}
