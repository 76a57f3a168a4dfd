package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

class RoomListWriter(val database: RoomDatabase) {
    val transactionLock = MultiEntityInsertAdapter(13)

    suspend fun insertAll(list: List<Any?>) {
        val py = MultiFunctionAdapter(
            8,
            this,
            list
        )
        // Writes the whole list in one writable transaction rather than one per row.
        performSuspending(database, false, true, py)
    }
}
