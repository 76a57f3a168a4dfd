package net.galrevo.booking.entities

import androidx.annotation.Keep

import com.microsoft.clarity.hk.ObjectId

/**
 * type is "RMP" unless the caller passes another value.
 */
@Keep
data class CreateReminderBody(
    val description: String,
    val dueAt: String,
    val connectingId: ObjectId,
    val type: String = "RMP"
)
