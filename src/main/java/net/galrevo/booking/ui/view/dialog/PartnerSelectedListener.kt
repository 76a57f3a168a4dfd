package net.galrevo.booking.ui.view.dialog

import model.SelectablePartner

/** Told by BottomSheetPartnerSelector which partner was picked. */
fun interface PartnerSelectedListener {
    fun onPartnerSelection(partner: SelectablePartner)
}
