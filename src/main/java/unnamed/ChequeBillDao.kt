package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Income and expense records (table income_expense_record).
 */
@Dao
interface ChequeBillDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecords(records: List<IncomeExpenseRecordEntity>)

    /**
     * A deleted record, or one whose category row is absent, gives null.
     */
    suspend fun getRecordDetail(recordId: String): IncomeExpenseRecordDetailQueryModel?

    /**
     * Count and total (rials, positive) of a category's live records; null dates do not limit,
     * connectionStatus 0 = all, 1 = linked to an SMS/transaction, 2 = not linked.
     */
    @Query(
        """
        SELECT
            COUNT(r.id) AS totalRecordsCount,
            COALESCE(SUM(ABS(r.credit)), 0) AS totalAmount
        FROM income_expense_record r
        INNER JOIN income_expense_category c
            ON c.id = r.categoryId
        WHERE r.deleted = 0
          AND (? = 1 OR c.archived = 0)
          AND (? IS NULL OR r.categoryId = ?)
          AND (? IS NULL OR date(r.date) >= date(?))
          AND (? IS NULL OR date(r.date) <= date(?))
          AND (? = 0
               OR (? = 1 AND r.connectingId IS NOT NULL)
               OR (? = 2 AND r.connectingId IS NULL))
    """
    )
    fun getRecordSummary(
        categoryId: String,
        includeArchived: Boolean,
        fromDate: String?,
        toDate: String?,
        connectionStatus: Int,
    ): Flow<IncomeExpenseRecordSummary?>
}
