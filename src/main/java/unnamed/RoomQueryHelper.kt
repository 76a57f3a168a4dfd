package unnamed

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SimpleSQLiteQuery as ProductQuery

class RoomQueryHelper(
    val database: RoomDatabase,
) {
    val helper: MultiEntityInsertAdapter = MultiEntityInsertAdapter(0)

    /**
     * Writes the list through the helper in one write transaction. The call suspends until the
     * database call returns.
     */
    suspend fun runInTransaction(list: List<Any>) {
        performSuspending(database, false, true) { _connection ->
            helper.insert(_connection, list)
        }
    }

    companion object {

        // Runs both queries read-only, one after the other, and pairs their results.
        @JvmStatic
        suspend fun queryRange(
            owner: RoomQueryHelper,
            firstQuery: ProductQuery,
            secondQuery: ProductQuery,
        ): BookBalance {
            val first = RoomSQLiteQuery.copyFrom(firstQuery).toRoomRawQuery()
            // The query result must be a Number. It is widened to Long, so an Int result works as
            // well as a Long.
            val firstValue = readNumber(owner.database, first).toLong()
            val second = RoomSQLiteQuery.copyFrom(secondQuery).toRoomRawQuery()
            val secondValue = readNumber(owner.database, second).toLong()
            // The first query's value is the first argument and the second query's value is the
            // second.
            return BookBalance(firstValue, secondValue)
        }

        // The first column of the first row; no row reads as 0.
        private suspend fun readNumber(database: RoomDatabase, _rawQuery: RoomRawQuery): Number =
            performSuspending(database, true, false) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_rawQuery.sql)
                _rawQuery.getBindingFunction().invoke(_stmt)
                try {
                    if (_stmt.step()) _stmt.getLong(0) else 0L
                } finally {
                    _stmt.close()
                }
            }
    }
}
