package net.galrevo.booking.ui.view.dialog

import android.app.Dialog

/** What CreateReminderBottomSheet hands its opener on submit: the description, its dialog and the due time (ISO). */
interface CreateReminderListener {
    fun onCreateReminder(description: String, dialog: Dialog?, dueAt: String)
}
