package net.galrevo.booking.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.bson.types.ObjectId
import unnamed.formatDate
import unnamed.parseIsoDateTime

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
) {
    /** متن وضعیت یادآور را بر اساس زمان سررسید آن باز می‌گرداند */
    val statusMessage: String
        get() = if (dueAt.isFuture()) "این یادآور در تاریخ ${dueAt.parseIsoDateTime().formatDate()} سررسید خواهد شد"
        else if (dueAt.isToday()) "سررسید این یادآور امروز است!"
        else "این یادآور در تاریخ ${dueAt.parseIsoDateTime().formatDate()} سررسید شده است "
}
