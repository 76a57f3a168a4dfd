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
     * connectionType 0 counts all records, 1 only those linked to a transaction, 2 only unlinked ones.
     */
    @Query("\n        SELECT\n            COUNT(r.id) AS totalRecordsCount,\n            COALESCE(SUM(ABS(r.credit)), 0) AS totalAmount\n        FROM income_expense_record r\n        INNER JOIN income_expense_category c\n            ON c.id = r.categoryId\n        WHERE r.deleted = 0\n          AND (? = 1 OR c.archived = 0)\n          AND (? IS NULL OR r.categoryId = ?)\n          AND (? IS NULL OR date(r.date) >= date(?))\n          AND (? IS NULL OR date(r.date) <= date(?))\n          AND (? = 0\n               OR (? = 1 AND r.connectingId IS NOT NULL)\n               OR (? = 2 AND r.connectingId IS NULL))\n    ")
    fun getRecordSummary(
        categoryId: String,
        includeArchived: Boolean,
        dateFrom: String?,
        dateTo: String?,
        connectionType: Int
    ): Flow<IncomeExpenseRecordSummary?>
}
