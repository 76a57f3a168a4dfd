package net.galrevo.booking.ui.view.dialog

import android.view.View

/**
 * The guest log-out sheet's buttons. The sheet's caller decides what logging out does
 * (GuestLogOutBottomSheet.LogOutListener); the other button leaves the sheet.
 */
class GuestLogOutStayClickListener(private val sheet: GuestLogOutBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.dismiss()
    }
}

class GuestLogOutClickListener(private val sheet: GuestLogOutBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.listener?.onLogOut(sheet.dialog)
    }
}

/**
 * A long press on the log-out button logs out as its click does.
 */
class GuestLogOutLongClickListener(private val sheet: GuestLogOutBottomSheet) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        sheet.listener?.onLogOut(sheet.dialog)
        return true
    }
}
