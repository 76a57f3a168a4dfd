package net.galrevo.booking.ui.view.dialog

import java.time.LocalDateTime

/** The due time CreateReminderBottomSheet shows and submits. */
data class ReminderDueState(val dateTime: LocalDateTime)
