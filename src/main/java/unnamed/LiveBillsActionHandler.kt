/*
 * Adapts FragmentLiveBills to the photo, partner, bill-list and filter callback interfaces,
 * forwarding each call to the fragment or its view model. It holds no state of its own, so every
 * call depends on the fragment still being attached.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.view.View
import java.io.File
import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentLiveBills

class LiveBillsActionHandler(
    val bills: FragmentLiveBills,
) : PhotoTake,
    PhotoEdit,
    OltChangeSelectListener,
    SharedBillListener,
    OptionsActionHandler {
    /**
     * The file is named inside the app's private files directory; requireActivity throws if the
     * fragment is detached.
     */
    suspend fun takePhoto(name: String): Result<File?> {
        val file = File(bills.requireActivity().getFilesDir(), name)
        return bills.viewModel.fetchPhotoFileFromInternalStorage(file)
    }

    override fun unarchivePartner() {
        bills.viewModel.unArchivePartner()
    }

    /**
     * The stored flag is the inverse of the argument: setBillListVisibility(true) writes false
     * under the visibility key, and false writes true.
     */
    override fun setBillListVisibility(visible: Boolean) {
        val context: Context = bills.requireContext()
        val editor: SharedPreferences.Editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        editor.putBoolean(context.getString(R.string.visibility_shared_bill_list_info), !visible)
        // apply saves the edit to memory at once and writes it to disk in the background.
        editor.apply()
    }

    override fun screenShotAndShare(view: View) {
        bills.shareScreenshot(view)
    }

    /** The filter sheet's confirm button: the chosen filters, sorts and date range. */
    fun onFiltering(filterAndSort: Pair<List<SealedFilter>, List<Any>>, range: SealedLocalDateRange?) {
        bills.onFiltering(filterAndSort, range)
    }
}
