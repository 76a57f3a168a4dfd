package net.galrevo.booking.entities

import org.bson.types.ObjectId

/**
 * A reminder as a timeline event carries it (Notif.toReminder): its text and due time, and the
 * partner it is about.
 */
data class Reminder(
    val id: ObjectId,
    val description: String,
    val dueDate: String,
    val connectingId: ObjectId?,
)
