/*
 * Reminder request body tied to connectingId; type defaults to "RMP" when omitted.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep
import org.bson.types.ObjectId


@Keep
data class CreateReminderBody(
    val description: String,
    val dueAt: String,
    val connectingId: ObjectId,
    val type: String = "RMP"
)
