/*
 * Loads one bill transaction row from the settings Room database and bill details from the
 * remote-store Room database, then joins the two into a BankTransactionBillView. It also exposes a
 * raw SQL query as a Flow. Room's createFlow re-runs that query when the Bill, BankTransaction or
 * BankAccount tables are invalidated.
 */
package unnamed

import androidx.room.RoomSQLiteQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import java.util.Objects
import kotlinx.coroutines.flow.Flow

class GetBillSummaryUseCase(
    private val billRemoteStore: BookRemoteStore,
    private val billRoomDatabase: AppLocalSettings
) {
    suspend operator fun invoke(
        businessId: String,
        transactionId: String,
        differentialRefresh: Boolean
    ): BankTransactionBillView? {
        val database = billRoomDatabase.roomDatabase
        // The refresh flag only chooses which TransactionQuery variant runs. Either way the result
        // is cast to a nullable entity, so a missing row gives null.
        val billEntity = if (!differentialRefresh) {
            performSuspending(database, true, false, TransactionQuery(transactionId, 25)) as BillTransactionEntity?
        } else {
            performSuspending(database, true, false, TransactionQuery(transactionId, 28)) as BillTransactionEntity?
        }

        val colab = performSuspending(
            billRemoteStore.roomDatabase,
            true,
            false,
            BillQuery(businessId, billRemoteStore, 0)
        ) as BillDetails?

        Objects.toString(colab)
        Objects.toString(billEntity)

        // A view is built only when both lookups found a row. If either is null, the whole call
        // returns null rather than a partial view.
        return if (colab != null && billEntity != null) {
            BankTransactionBillView(
                colab,
                billEntity.partner
            )
        } else {
            null
        }
    }

    fun observeRawQuery(query: SqlQuery): Flow<Any?> {
        val rawQuery = RoomSQLiteQuery.rawQueryFrom(query)
        val sql = rawQuery.sql
        return createFlow(
            billRemoteStore.roomDatabase,
            false,
            arrayOf("Bill", "BankTransaction", "BankAccount"),
            RawQueryReader(sql, rawQuery, 7)
        )
    }
}
