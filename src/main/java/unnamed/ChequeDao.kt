package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import kotlinx.coroutines.flow.Flow

/**
 * Cheques (table cheque) and their links to bills (table cheque_bill), read back through
 * ChequeView.
 */
@Dao
interface ChequeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCheques(cheques: List<ChequeEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChequeBills(chequeBills: List<ChequeBillEntity>)

    /**
     * Counts and sums of the cheques in ChequeView that pass the filters; rerun whenever ChequeView
     * changes. filterMode 0 turns the status filter off; a null date bound or search is no filter.
     */
    fun observeChequeSummary(
        filterMode: Int,
        filterStatusType: Int,
        activeStatuses: List<Int>,
        showPaid: Int,
        showReceived: Int,
        issueDateFrom: String?,
        issueDateTo: String?,
        dueDateFrom: String?,
        dueDateTo: String?,
        searchQuery: String?,
    ): Flow<ChequeListSummary?>
}
