package unnamed

/**
 * The reminders' local store: ReminderRepository saves through reminderDao each reminder the
 * server returns.
 */
class ReminderLocalDataSource(val reminderDao: RoomListWriter)
