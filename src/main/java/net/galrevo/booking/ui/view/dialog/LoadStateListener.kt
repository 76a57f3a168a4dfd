package net.galrevo.booking.ui.view.dialog

import androidx.paging.CombinedLoadStates

/**
 * BottomSheetPartnerSelector's listener of its list's load states.
 * The sheet's layout (partner_selector) has no progress or empty-page view and nothing tells what
 * the listener did with a load state, so it shows nothing.
 */
class LoadStateListener(val dialog: BottomSheetPartnerSelector) : (CombinedLoadStates) -> Unit {
    override fun invoke(loadStates: CombinedLoadStates) {}
}
