package net.galrevo.booking.ui.view.dialog

import model.Partner3

/** Told by BottomSheetPartnerSelector which partner was picked. */
fun interface PartnerSelectedListener {
    fun onPartnerSelection(partner: Partner3)
}
