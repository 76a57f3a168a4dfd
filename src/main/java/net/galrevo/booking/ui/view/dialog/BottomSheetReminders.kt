package net.galrevo.booking.ui.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import unnamed.ReminderSheetData

/**
 * The partner's reminders sheet that CustomerStatusView's reminder button opens: its title and the
 * new-reminder button, which opens the reminder form (CustomerFragment.startNewReminderDialog).
 * Only what its caller uses is here (nothing tells what the second argument carries).
 */
class BottomSheetReminders(val data: ReminderSheetData, val extra: Any?) : BaseBottomSheetFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_reminders, container, false)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        view.findViewById<TextView>(R.id.tv_title).text = data.title
        view.findViewById<View>(R.id.btn_submit).setOnClickListener {
            dismiss()
            data.listener?.fragment?.startNewReminderDialog()
        }
    }
}
