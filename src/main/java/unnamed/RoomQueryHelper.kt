package unnamed

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SimpleSQLiteQuery as ProductQuery

class RoomQueryHelper(
    val database: RoomDatabase,
) {
    val helper: MultiEntityInsertAdapter = MultiEntityInsertAdapter(0)

    /**
     * Hands the list and this helper to TaskDispatcher2 case 8. The call suspends until the
     * database call returns.
     */
    suspend fun runInTransaction(list: List<Any>) {
        androidx.room.util.a_2.f(database, false, true, TaskDispatcher2(8, this, list))
    }

    companion object {

        // Runs both queries read-only, one after the other, and pairs their results.
        @JvmStatic
        suspend fun queryRange(
            owner: RoomQueryHelper,
            firstQuery: ProductQuery,
            secondQuery: ProductQuery,
        ): BookBalance {
            val first = StaticHelpers.copyQuery(RoomSQLiteQuery.Companion, firstQuery)
            // The query result must be a Number. It is widened to Long, so an Int result works as
            // well as a Long.
            val firstValue = (androidx.room.util.a_2.f(owner.database, true, false, RoomQueryFunction2(first.sql, first, 3)) as Number).toLong()
            val second = StaticHelpers.copyQuery(RoomSQLiteQuery.Companion, secondQuery)
            val secondValue = (androidx.room.util.a_2.f(owner.database, true, false, RoomQueryFunction2(second.sql, second, 3)) as Number).toLong()
            // The first query's value is the first argument and the second query's value is the
            // second.
            return BookBalance(firstValue, secondValue)
        }
    }
}
