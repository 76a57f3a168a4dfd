/*
 * Routes a click from a shared partners list screen to one of the fragment's static action
 * handlers, chosen by the fixed kind. Kinds 0 to 5 map in order to the six handlers, and any other
 * kind, such as 6 or -1, navigates to the shared partner archive destination.
 */
package unnamed

import android.view.View
import net.galrevo.booking.R
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentSharedPartnersList
import net.galrevo.booking.utilModule.BaseFragment

class ClickDispatchListener(
    private val fragment: FragmentSharedPartnersList,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> FragmentSharedPartnersList.onFirstActionClick(fragment, v)
            1 -> FragmentSharedPartnersList.onSecondActionClick(fragment, v)
            2 -> FragmentSharedPartnersList.onThirdActionClick(fragment, v)
            3 -> FragmentSharedPartnersList.onFourthActionClick(fragment, v)
            4 -> FragmentSharedPartnersList.onFifthActionClick(fragment, v)
            5 -> FragmentSharedPartnersList.onSixthActionClick(fragment, v)
            else -> {
                // Seen as a BaseFragment here so that its navigation helper can be called.
                val baseFragment: BaseFragment = fragment
                baseFragment.TAG
                baseFragment.safeNavigateSharedPartners(R.id.shared_partner_archive)
            }
        }
    }
}
