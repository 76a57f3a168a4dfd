package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import net.galrevo.booking.entities.ReminderItem

class RoomListWriter(val database: RoomDatabase) {
    val insertAdapter: EntityInsertAdapter<ReminderItem> = object : EntityInsertAdapter<ReminderItem>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `ReminderItem` (`id`,`v`,`partnerId`,`dueAt`,`deleted`,`partnerDeleted`,`bookDeleted`,`description`) VALUES (?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: ReminderItem) {
            statement.bindText(1, entity.id.toHexString())
            statement.bindText(2, entity.v.toHexString())
            statement.bindText(3, entity.partnerId.toHexString())
            statement.bindText(4, entity.dueAt)
            statement.bindLong(5, if (entity.deleted) 1L else 0L)
            statement.bindLong(6, if (entity.partnerDeleted) 1L else 0L)
            statement.bindLong(7, if (entity.bookDeleted) 1L else 0L)
            statement.bindText(8, entity.description)
        }
    }

    suspend fun insertAll(list: List<ReminderItem>) {
        // Writes the whole list in one writable transaction rather than one per row.
        performSuspending(database, false, true) { connection ->
            insertAdapter.insert(connection, list)
        }
    }
}
