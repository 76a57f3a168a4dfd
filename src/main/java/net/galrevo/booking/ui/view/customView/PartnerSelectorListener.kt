package net.galrevo.booking.ui.view.customView

/** PartnerSelectorView's listener: told when the picked or typed partner changes or is cleared. */
interface PartnerSelectorListener {
    fun onNoPartner()
}
