/*
 * Shows a flat list of bill rows in a RecyclerView, picking a red, green or note layout by whether
 * the bill's credit is negative, positive or neither. Callers load rows with addInitialData,
 * addSecondaryData or setData, which fill the shared billList that every adapter callback reads by
 * position. Binding looks up views from all three layouts by id and acts only on those present. It
 * adds a day header when shouldHaveTitle allows it, shows one icon by bill kind, and wires clicks
 * to clickListener when the adapter was built clickable. Rows slide in the first time their index
 * passes lastPosition.
 */
package net.galrevo.booking.ui.adapter

import unnamed.formatRelativeDate
import unnamed.parseIsoDateTime
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.entities.bill.BillEntity
import unnamed.BillItem
import unnamed.BinderViewHolder
import unnamed.buildTransactionDescriptionAlt
import unnamed.isInvoiceEntry
import unnamed.isNegativeAmount
import unnamed.isOrderWithNegativeAmount
import unnamed.isPositiveAmount
import unnamed.toBillModel
import net.galrevo.booking.utilModule.general.BillType
import net.galrevo.booking.entities.Partner
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.replaceNewLineWithSpace
import net.galrevo.booking.utilModule.general.shouldHaveTitle
import net.galrevo.booking.utilModule.general.visible
import org.bson.types.ObjectId as UniqueId

/**
 * context is used for inflating, date formatting and loading the slide animation; isItemClickable
 * decides whether binding sets any click listener at all.
 */
@Deprecated("Replaced with AdapterPagingBills")
class BillsAdapter(
    private val context: Context,
    private val isItemClickable: Boolean
) : RecyclerView.Adapter<BinderViewHolder>() {
    /**
     * Rows in display order; every callback indexes it by adapter position, and
     * getNumberOfBillsOnCurrentDay relies on rows of one day sitting next to each other.
     */
    private val billList: MutableList<BillItem> = ArrayList()
    /**
     * Must be set before a row is clicked when isItemClickable is true; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clickListener: BillClickListener

    /**
     * Highest position that has already slid in; -1 lets position 0 animate. None of the
     * data-loading methods reset it.
     */
    private var lastPosition = -1

    private var selectedPartner: Partner? = null

    /**
     * When non-null, every bound row shows the name mapped from its bill's partnerId; when null,
     * the partner name views keep whatever visibility they already had.
     */
    private var partnerNamesMap: Map<UniqueId, String>? = null

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder and in the click
     * wiring.
     */
    companion object {
        const val RED_BILL_ITEM_TYPE = 1
        const val GREEN_BILL_ITEM_TYPE = 2
        const val NOTE_BILL_ITEM_TYPE = 3
    }

    override fun getItemViewType(position: Int): Int {
        when {
            // A negative credit gets the red layout, a positive one the green layout, and a zero
            // credit (a note) the note layout.
            isNegativeAmount(billList[position].bill.toBillModel()) -> {
                return RED_BILL_ITEM_TYPE
            }
            isPositiveAmount(billList[position].bill.toBillModel()) -> {
                return GREEN_BILL_ITEM_TYPE
            }
        }
        // Reached when the credit is neither negative nor positive by those helpers.
        return NOTE_BILL_ITEM_TYPE
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BinderViewHolder {
        // Any view type other than red or green, including unknown ones, inflates the note layout.
        val v: View? = when(viewType) {
            RED_BILL_ITEM_TYPE -> {
                LayoutInflater.from(context).inflate(R.layout.model_red_bill,parent,false)
            }

            GREEN_BILL_ITEM_TYPE -> {
                LayoutInflater.from(context).inflate(R.layout.model_green_bill,parent,false)
            }

            else -> {
                LayoutInflater.from(context).inflate(R.layout.model_note,parent,false)
            }
        }
        return BinderViewHolder(v!!)
    }

    override
    fun onBindViewHolder(holder: BinderViewHolder, position: Int) {
        // Ids from all three layouts are looked up on every row; ids missing from this row's
        // layout give null, which is why the code below uses ?. on them.
        val layoutTitleGreen = holder.itemView.findViewById<View>(R.id.layout_title_green)
        val viewGreenBillDivider = holder.itemView.findViewById<View>(R.id.view_green_bill_divider)
        val layoutTitleRed = holder.itemView.findViewById<View>(R.id.layout_title_red)
        val viewRedBillDivider = holder.itemView.findViewById<View>(R.id.view_red_bill_divider)
        val layoutTitleNote = holder.itemView.findViewById<View>(R.id.layout_title_note)
        val viewNoteBillDivider = holder.itemView.findViewById<View>(R.id.view_note_bill_divider)
        val ivIconRedBillOrder = holder.itemView.findViewById<ImageView>(R.id.iv_icon_red_bill_order)
        val ivIconRedBill = holder.itemView.findViewById<ImageView>(R.id.iv_icon_red_bill)
        val ivIconRedInvoice = holder.itemView.findViewById<ImageView>(R.id.iv_icon_red_invoice)
        val ivIconRedTransaction = holder.itemView.findViewById<ImageView>(R.id.iv_icon_red_transaction)
        val ivIconGreenBill = holder.itemView.findViewById<ImageView>(R.id.iv_icon_green_bill)
        val ivIconGreenInvoice = holder.itemView.findViewById<ImageView>(R.id.iv_icon_green_invoice)

        val ivIconGreenTransaction = holder.itemView.findViewById<ImageView>(R.id.iv_icon_green_transaction)

        val tvPrimaryInfo = holder.itemView.findViewById<TextView>(R.id.tv_primary_info)
        val tvSecondaryInfo = holder.itemView.findViewById<TextView>(R.id.tv_secondary_info)
        val tvRedBillCredit = holder.itemView.findViewById<TextView>(R.id.tv_red_bill_credit)
        val tvRedBillCurrency = holder.itemView.findViewById<TextView>(R.id.tv_red_bill_currency)
        val tvRedBillDescription = holder.itemView.findViewById<TextView>(R.id.tv_red_bill_description)
        val tvGreenBillCredit = holder.itemView.findViewById<TextView>(R.id.tv_green_bill_credit)
        val tvGreenBillCurrency = holder.itemView.findViewById<TextView>(R.id.tv_green_bill_currency)
        val tvGreenBillDescription = holder.itemView.findViewById<TextView>(R.id.tv_green_bill_description)
        val tvNoteDescription = holder.itemView.findViewById<TextView>(R.id.tv_note_description)
        val tvRedBillPartnerName = holder.itemView.findViewById<TextView>(R.id.tv_red_bill_partner_name)
        val tvGreenBillPartnerName = holder.itemView.findViewById<TextView>(R.id.tv_green_bill_partner_name)
        val tvNotePartnerName = holder.itemView.findViewById<TextView>(R.id.tv_note_partner_name)

        // Both branches set every header and divider view, because a recycled holder would
        // otherwise keep the previous row's header state. A header row shows the relative day and
        // that day's counts and hides the divider; other rows hide the header and show the
        // divider.
        if (billList.shouldHaveTitle(position)) {
            val title = billList[position].bill.createdAt?.let { formatRelativeDate(context, it) }
            tvPrimaryInfo?.setText(title)
            val (numOfBill, numOfInvoice) = getNumberOfBillsOnCurrentDay(billList[position], position)
            // Both counts above zero shows both; no bills but some invoices shows only the invoice
            // count; anything else, such as (3, 0) or (0, 0), shows the bill count alone, so a day
            // with neither type shows 0.
            val info = when {
                numOfBill > 0 && numOfInvoice > 0 -> {
                    "$numOfBill مبلغ و $numOfInvoice فاکتور"
                }
                numOfBill == 0 && numOfInvoice > 0 -> {
                    "$numOfInvoice فاکتور"
                }
                else -> "$numOfBill مبلغ"
            }
            tvSecondaryInfo?.setText(info)

            layoutTitleGreen?.let { it.visible() }
            viewGreenBillDivider?.let { it.gone() }

            layoutTitleRed?.let { it.visible() }
            viewRedBillDivider?.let { it.gone() }

            layoutTitleNote?.let { it.visible() }
            viewNoteBillDivider?.let { it.gone() }
        } else {
            layoutTitleGreen?.let { it.gone() }
            viewGreenBillDivider?.let { it.visible() }

            layoutTitleRed?.let { it.gone() }
            viewRedBillDivider?.let { it.visible() }

            layoutTitleNote?.let { it.gone() }
            viewNoteBillDivider?.let { it.visible() }
        }

        val billDetails = billList[position]

        // The same sign test as getItemViewType picks the fields, so the views written here exist
        // in the inflated layout; the credit goes through CurrencyHelp formatting and newlines in
        // the description become spaces.
        if (isNegativeAmount(billDetails.bill.toBillModel())) {
            tvRedBillCredit?.setText(CurrencyHelp.toBookCurrencyDelimited(billDetails.bill.credit))
            tvRedBillCurrency?.setText(buildTransactionDescriptionAlt(billDetails))
            tvRedBillDescription?.setText(billDetails.bill.description.replaceNewLineWithSpace())
        } else if (isPositiveAmount(billDetails.bill.toBillModel())) {
            tvGreenBillCredit?.setText(CurrencyHelp.toBookCurrencyDelimited(billDetails.bill.credit))
            tvGreenBillCurrency?.setText(buildTransactionDescriptionAlt(billDetails))
            tvGreenBillDescription?.setText(billDetails.bill.description.replaceNewLineWithSpace())
        } else {
            tvNoteDescription?.setText(billDetails.bill.description.replaceNewLineWithSpace())
        }

        // Red and green rows report through onItemClick, note rows through
        // onItemClickedRestOfView. The lambda captures position as it was at bind time, not the
        // holder's current position. Both branches run the slide-in animation.
        when (holder.itemViewType) {
            RED_BILL_ITEM_TYPE, GREEN_BILL_ITEM_TYPE -> {
                if (isItemClickable) {
                    holder.itemView.setOnClickListener { view ->
                        clickListener.onItemClick(billList[position], view, position)
                    }
                }
                setAnimation(holder.itemView, position)
            }
            else -> {
                if (isItemClickable) {
                    holder.itemView.setOnClickListener { view ->
                        clickListener.onItemClickedRestOfView(billList[position], view, position)
                    }
                }
                setAnimation(holder.itemView, position)
            }
        }

        // Each flag pairs the credit sign with one kind: type BILL, an invoice entry, a
        // negative-amount order, or a linked bank account. Example: a negative credit of type BILL
        // with a bank account sets both showRedBillIcon and showRedTransactionIcon, and the when
        // below shows only the bill icon.
        val showRedBillIcon = isNegativeAmount(billDetails.bill.toBillModel()) && (billDetails.bill.toBillModel().type == BillType.BILL)
        val showRedInvoiceIcon = isNegativeAmount(billDetails.bill.toBillModel()) && isInvoiceEntry(billDetails.bill.toBillModel())
        val showRedOrderIcon = isNegativeAmount(billDetails.bill.toBillModel()) && isOrderWithNegativeAmount(billDetails.bill.toBillModel())
        val showGreenBillIcon = isPositiveAmount(billDetails.bill.toBillModel()) && (billDetails.bill.toBillModel().type == BillType.BILL)
        val showGreenInvoiceIcon = isPositiveAmount(billDetails.bill.toBillModel()) && isInvoiceEntry(billDetails.bill.toBillModel())
        val showGreenTransactionIcon = isPositiveAmount(billDetails.bill.toBillModel()) && (billDetails.bankAccount != null)
        val showRedTransactionIcon = isNegativeAmount(billDetails.bill.toBillModel()) && (billDetails.bankAccount != null)

        // The first true flag wins. A bill icon takes precedence over invoice, then order, then
        // transaction. Red flags can only be true for a negative credit, which is also the red view type,
        // so the !! lookups run against the red layout. Green works the same way and has no order
        // icon.
        when {
            showRedBillIcon -> {
                ivIconRedBill!!.visible()
                ivIconRedBillOrder!!.gone()
                ivIconRedTransaction!!.gone()
                ivIconRedInvoice!!.gone()
            }
            showRedInvoiceIcon -> {
                ivIconRedBill!!.gone()
                ivIconRedTransaction!!.gone()
                ivIconRedBillOrder!!.gone()
                ivIconRedInvoice!!.visible()
            }
            showRedOrderIcon -> {
                ivIconRedBill!!.gone()
                ivIconRedBillOrder!!.visible()
                ivIconRedInvoice!!.gone()
                ivIconRedTransaction!!.gone()
            }
            showGreenBillIcon -> {
                ivIconGreenBill!!.visible()
                ivIconGreenInvoice!!.gone()
                ivIconGreenTransaction!!.gone()
            }
            showGreenInvoiceIcon -> {
                ivIconGreenBill!!.gone()
                ivIconGreenInvoice!!.visible()
                ivIconGreenTransaction!!.gone()
            }
            showGreenTransactionIcon -> {
                ivIconGreenTransaction!!.visible()
                ivIconGreenBill!!.gone()
                ivIconGreenInvoice!!.gone()
            }
            showRedTransactionIcon -> {
                ivIconRedTransaction!!.visible()
                ivIconRedBill!!.gone()
                ivIconRedBillOrder!!.gone()
                ivIconRedInvoice!!.gone()
            }
            // (The compiled form called q.K(bill) here and dropped its result; nothing tells what it was.)
            else -> {
                // Reached when no flag holds, such as on note rows or a signed row matching no
                // kind; every icon present is hidden so a recycled row does not keep an old icon.
                ivIconRedBill?.gone()
                ivIconRedBillOrder?.gone()
                ivIconRedInvoice?.gone()
                ivIconRedTransaction?.gone()
                ivIconGreenBill?.gone()
                ivIconGreenInvoice?.gone()
                ivIconGreenTransaction?.gone()
            }
        }

        if (partnerNamesMap != null) {
            tvRedBillPartnerName?.let { it.visible() }
            tvRedBillPartnerName?.setText(partnerNamesMap!![billDetails.bill.partnerId])
            tvGreenBillPartnerName?.let { it.visible() }
            tvGreenBillPartnerName?.setText(partnerNamesMap!![billDetails.bill.partnerId])
            tvNotePartnerName?.let { it.visible() }
            tvNotePartnerName?.setText(partnerNamesMap!![billDetails.bill.partnerId])
        }
    }

    override
    fun getItemCount(): Int {
        return billList.size
    }

    /**
     * Counts rows typed "bill" and "invoice" from position onward while their createdAt falls on
     * the same local date, stopping at the first row with another date; rows before position are
     * never examined. Example: from position 3 with dates D, D, D, E and types bill, invoice,
     * note, bill, the loop counts indices 3 to 5, breaks at 6 and returns (1, 1).
     */
    private fun getNumberOfBillsOnCurrentDay(bill: BillItem, position: Int): Pair<Int, Int> {
        val date = bill.bill.createdAt.parseIsoDateTime().toLocalDate()
        var numberOfBill = 0
        var numberOfInvoice = 0

        for (i in position until billList.size) {
            val billInList = billList[i]
            val dateOfCurrentBillInFor = billInList.bill.createdAt.parseIsoDateTime().toLocalDate()

            if (dateOfCurrentBillInFor.isEqual(date)) {
                if (billInList.bill.type == "bill") {
                    numberOfBill++
                } else if (billInList.bill.type == "invoice") {
                    numberOfInvoice++
                }
            } else {
                break
            }
        }
        return Pair(numberOfBill, numberOfInvoice)
    }

    /**
     * Slides the row in from the left only when it lies past every position animated so far, so
     * rows revisited by scrolling back do not animate again.
     */
    private fun setAnimation(viewToAnimate: View, position: Int) {
        if (position > lastPosition) {
            val animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left)
            viewToAnimate.startAnimation(animation)
            lastPosition = position
        }
    }

    /**
     * Replaces all rows and redraws everything.
     */
    fun addInitialData(initialList: List<BillItem>) {
        billList.clear()
        billList.addAll(initialList)
        notifyDataSetChanged()
    }

    /**
     * Appends after the current rows and notifies just the new range; with 20 rows and 10 new ones
     * it reports 10 items inserted at 20.
     */
    fun addSecondaryData(remainingList: List<BillItem>) {
        val start = billList.size
        billList.addAll(remainingList)
        notifyItemRangeInserted(start, remainingList.size)
    }

    fun setData(bills: List<BillEntity>) {
        // The other BillItem fields are null, so bankAccount is null and neither transaction
        // icon can be chosen for these rows.
        val mappedList = bills.map { bill ->
            BillItem(bill, null, null, null, null)
        }
        // Replaces the list and redraws, as addInitialData does.
        billList.clear()
        billList.addAll(mappedList)
        notifyDataSetChanged()
    }

    /**
     * Only stores the partner in selectedPartner.
     */
    fun setPartner(partner: Partner) {
        selectedPartner = partner
    }
}
