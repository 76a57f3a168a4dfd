package net.galrevo.booking.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.bson.types.ObjectId

/**
 * A row of table ReminderItem: a reminder about a partner, due at dueAt.
 */
@Entity(tableName = "ReminderItem")
data class ReminderItem(
    @PrimaryKey val id: ObjectId,
    val v: ObjectId,
    val partnerId: ObjectId,
    val dueAt: String,
    val deleted: Boolean,
    val partnerDeleted: Boolean,
    val bookDeleted: Boolean,
    val description: String,
)
