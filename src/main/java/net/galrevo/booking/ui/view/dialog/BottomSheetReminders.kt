package net.galrevo.booking.ui.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import unnamed.ReminderSheetData

/**
 * The partner's reminders sheet that CustomerStatusView's reminder button opens. Only what its
 * caller uses is here (nothing tells what the second argument carries).
 */
class BottomSheetReminders(val data: ReminderSheetData, val extra: Any?) : BaseBottomSheetFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_reminders, container, false)
}
