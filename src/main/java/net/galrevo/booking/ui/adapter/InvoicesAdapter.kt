package net.galrevo.booking.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.fragments.bill.InvoicesViewModel
import net.galrevo.booking.utilModule.general.CurrencyHelp
import unnamed.BillHolder

/**
 * The rows of the invoices page ([InvoicesViewModel.adapter]): each bill of the book with its
 * partner, in the bills list's red, green and note layouts. [items] is replaced by the view model.
 */
class InvoicesAdapter(private val context: Context) : RecyclerView.Adapter<InvoicesAdapter.ViewHolder>() {
    val items: MutableList<BillHolder> = ArrayList()
    var clickListener: ClickListener? = null

    /** A tap calls onClick, a long press onLongClick. */
    interface ClickListener {
        fun onClick(billPartnerPair: BillHolder)
        fun onLongClick(billPartnerPair: BillHolder)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // 1: red bill, 2: green bill, 3: note, as in PagingBillsAdapter
    override fun getItemViewType(position: Int): Int = items[position].bill.credit.let { if (it < 0) 1 else if (it > 0) 2 else 3 }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(context).inflate(
            when (viewType) { 1 -> R.layout.model_red_bill; 2 -> R.layout.model_green_bill; else -> R.layout.model_note }, parent, false
        )
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val (credit, description, partnerName) = when (getItemViewType(position)) {
            1 -> Triple(R.id.tv_red_bill_credit, R.id.tv_red_bill_description, R.id.tv_red_bill_partner_name)
            2 -> Triple(R.id.tv_green_bill_credit, R.id.tv_green_bill_description, R.id.tv_green_bill_partner_name)
            else -> Triple(0, R.id.tv_note_description, R.id.tv_note_partner_name)
        }
        holder.itemView.findViewById<TextView?>(credit)?.text = CurrencyHelp.toBookCurrencyDelimited(abs(item.bill.credit))
        holder.itemView.findViewById<TextView?>(description)?.text = item.bill.description
        holder.itemView.findViewById<TextView?>(partnerName)?.text = item.partner.name
        holder.itemView.setOnClickListener { clickListener?.onClick(item) }
        holder.itemView.setOnLongClickListener { clickListener?.onLongClick(item); true }
    }

    override fun getItemCount(): Int = items.size
}
