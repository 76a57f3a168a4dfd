package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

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
}
