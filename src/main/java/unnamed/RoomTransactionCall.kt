/*
 * Packs a database, two flags and a block into a suspend function of a scope that forwards them to
 * a_2.f and ignores the scope.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.a_2
import kotlinx.coroutines.CoroutineScope

class RoomTransactionCall(
    private val database: RoomDatabase,
    private val inTransaction: Boolean,
    private val readOnly: Boolean,
    private val block: (Any?) -> Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return a_2.f(database, inTransaction, readOnly, block)
    }
}
