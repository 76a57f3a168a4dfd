package unnamed

import android.preference.PreferenceManager
import net.galrevo.booking.R
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentSharedPartnersList

/**
 * The shared-partner list info sheet's button: stores whether the list's info banner stays shown
 * (the stored flag is the negation of visible, as LiveBillsActionHandler does for the live bills).
 */
class SharedPartnersInfoClickListener(val fragment: FragmentSharedPartnersList) : OltChangeSelectListener {
    override fun setBillListVisibility(visible: Boolean) {
        val context = fragment.requireContext()
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(context.getString(R.string.visibility_shared_partner_list_info), !visible).apply()
    }
}
