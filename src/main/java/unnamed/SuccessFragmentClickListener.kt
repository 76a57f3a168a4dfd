/*
 * Click listener whose action depends on type: 0 calls c() on the host activity's back-press
 * dispatcher, any other value contacts support using the WhatsApp number stored in shared
 * preferences.
 */
package unnamed

import android.view.View
import net.galrevo.booking.ui.view.fragments.result.SuccessFragment
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

class SuccessFragmentClickListener(
    val fragment: SuccessFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // requireActivity and requireContext throw IllegalStateException if the fragment is no
        // longer attached when the click arrives.
        when (type) {
            0 -> {
                fragment.requireActivity().onBackPressedDispatcher.c()
            }
            else -> {
                ActivityUtils.contactSupport(
                    fragment.requireContext(),
                    SharedPreferencesSettingFile.getWhatsappPhoneNumber(fragment.requireContext())
                )
            }
        }
    }
}
