package net.galrevo.booking.ui.adapter

import model.SelectablePartner

/** Told by AdapterPagingPartners which row was tapped (BottomSheetPartnerSelector's partner list). */
fun interface PartnerListener {
    fun onClick(partner: SelectablePartner)
}
