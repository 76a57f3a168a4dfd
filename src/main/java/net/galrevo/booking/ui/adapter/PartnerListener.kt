package net.galrevo.booking.ui.adapter

import model.Partner3

/** Told by AdapterPagingPartners which row was tapped (BottomSheetPartnerSelector's partner list). */
fun interface PartnerListener {
    fun onClick(partner2: Partner3)
}
