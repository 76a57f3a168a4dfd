package unnamed

import android.view.View

/** What BottomSheetViewSharedBill asks of its host: share a picture of the given view. */
interface SharedBillListener {
    fun screenShotAndShare(view: View)
}
