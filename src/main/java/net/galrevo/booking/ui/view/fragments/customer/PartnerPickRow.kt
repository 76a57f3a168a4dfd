package net.galrevo.booking.ui.view.fragments.customer

import android.widget.TextView
import net.galrevo.booking.R
import unnamed.Partner
import unnamed.ResourceBinder
import unnamed.BinderViewHolder

/**
 * A partner row of PartnersFragment (the partner a bank SMS is for): name and phone; a tap hands
 * the partner to the listener the list keeps for this row class.
 */
class PartnerPickRow(val partner: Partner) : ResourceBinder {
    override fun getResourceId(): Int = R.layout.item_partner_pick

    override fun bindToHolder(holder: BinderViewHolder?, item: Any?) {
        holder?.itemView?.findViewById<TextView>(R.id.tv_partner_pick_name)?.text = partner.name
        holder?.itemView?.findViewById<TextView>(R.id.tv_partner_pick_phone)?.text = partner.phone
        holder?.itemView?.setOnClickListener { (item as? SmsPartnerPickListener)?.onPick(partner) }
    }
}
