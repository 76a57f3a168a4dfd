/*
 * Reads and writes ReminderItem rows in a Room database through hand-written adapters and SQL. The
 * adapters and the query map the same eight columns in the order id, v, partnerId, dueAt, deleted,
 * partnerDeleted, bookDeleted, description. ObjectIds are stored as hex text and flags as 0 or 1.
 * Writes run inside a transaction through performSuspending. Reads filter by partner and skip rows
 * that carry any deleted flag, either once as a suspend call or as LiveData that re-runs whenever
 * the ReminderItem table changes.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import net.galrevo.booking.entities.ReminderItem
import org.bson.types.ObjectId

class RoomListWriter(val database: RoomDatabase) {
    /**
     * INSERT OR REPLACE deletes any row that collides on a unique key and then inserts the new
     * one, so insertAll overwrites duplicates instead of failing.
     */
    val insertAdapter: EntityInsertAdapter<ReminderItem> = object : EntityInsertAdapter<ReminderItem>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `ReminderItem` (`id`,`v`,`partnerId`,`dueAt`,`deleted`,`partnerDeleted`,`bookDeleted`,`description`) VALUES (?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: ReminderItem) = bindReminder(statement, entity)
    }

    // A reminder the server returns replaces the stored one of the same id, or is added.
    val upsertAdapter: EntityUpsertAdapter<ReminderItem> = EntityUpsertAdapter(
        object : EntityInsertAdapter<ReminderItem>() {
            // A plain INSERT: on a unique-key conflict, Room's upsert adapter catches the
            // constraint error and runs the update adapter below for that entity.
            override fun createQuery(): String =
                "INSERT INTO `ReminderItem` (`id`,`v`,`partnerId`,`dueAt`,`deleted`,`partnerDeleted`,`bookDeleted`,`description`) VALUES (?,?,?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: ReminderItem) = bindReminder(statement, entity)
        },
        object : EntityDeleteOrUpdateAdapter<ReminderItem>() {
            override fun createQuery(): String =
                "UPDATE `ReminderItem` SET `id` = ?,`v` = ?,`partnerId` = ?,`dueAt` = ?,`deleted` = ?,`partnerDeleted` = ?,`bookDeleted` = ?,`description` = ? WHERE `id` = ?"

            override fun bind(statement: SQLiteStatement, entity: ReminderItem) {
                bindReminder(statement, entity)
                // The ninth placeholder is the WHERE id. Binding the entity's own id updates the
                // row that already holds it.
                statement.bindText(9, entity.id.toHexString())
            }
        },
    )

    /**
     * Positions 1 to 8 follow the column lists of all three statements. For example, deleted =
     * true binds 1 and false binds 0.
     */
    private fun bindReminder(statement: SQLiteStatement, entity: ReminderItem) {
        statement.bindText(1, entity.id.toHexString())
        statement.bindText(2, entity.v.toHexString())
        statement.bindText(3, entity.partnerId.toHexString())
        statement.bindText(4, entity.dueAt)
        statement.bindLong(5, if (entity.deleted) 1L else 0L)
        statement.bindLong(6, if (entity.partnerDeleted) 1L else 0L)
        statement.bindLong(7, if (entity.bookDeleted) 1L else 0L)
        statement.bindText(8, entity.description)
    }

    suspend fun upsert(list: List<ReminderItem>) {
        // Uses a write connection inside one transaction, so if any entity fails, none of the list
        // is kept.
        performSuspending(database, false, true) { connection ->
            upsertAdapter.upsert(connection, list)
        }
    }

    suspend fun insertAll(list: List<ReminderItem>) {
        performSuspending(database, false, true) { connection ->
            insertAdapter.insert(connection, list)
        }
    }

    fun loadAllPartnerReminders(partnerId: ObjectId): LiveData<List<ReminderItem>> =
        database.invalidationTracker.createLiveData(arrayOf("ReminderItem"), false) { connection ->
            loadReminderItems(connection, partnerId)
        }

    suspend fun loadAllPartnerRemindersAsync(partnerId: ObjectId): List<ReminderItem> =
        performSuspending(database, true, false) { connection ->
            loadReminderItems(connection, partnerId)
        }

    // A partner's live reminders: the three deleted flags are always false in the result.
    private fun loadReminderItems(connection: SQLiteConnection, partnerId: ObjectId): List<ReminderItem> {
        // The getters below read by index 0 to 7, which relies on SELECT * returning the table's
        // columns in the same order as the INSERT lists.
        val statement = connection.prepare("\n                SELECT * FROM ReminderItem \n                WHERE partnerId = ?\n                AND deleted = 0\n                AND partnerDeleted = 0\n                AND bookDeleted = 0\n            ")
        try {
            statement.bindText(1, partnerId.toHexString())
            val list = ArrayList<ReminderItem>()
            // step returns false once the rows run out, so a partner with no matching rows yields
            // an empty list.
            while (statement.step()) {
                list.add(
                    ReminderItem(
                        ObjectId(statement.getText(0)), ObjectId(statement.getText(1)), ObjectId(statement.getText(2)),
                        statement.getText(3), statement.getLong(4) != 0L, statement.getLong(5) != 0L,
                        statement.getLong(6) != 0L, statement.getText(7)
                    )
                )
            }
            return list
        } finally {
            // Closing in finally frees the statement even when a row fails to convert, for example
            // when ObjectId cannot parse a stored value.
            statement.close()
        }
    }
}
