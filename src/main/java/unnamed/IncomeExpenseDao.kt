package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.bson.types.ObjectId

/**
 * Income and expense categories (table income_expense_category).
 */
@Dao
interface IncomeExpenseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategories(categories: List<ChequeCategory>)

    @Query("SELECT * FROM income_expense_category WHERE id = ?")
    fun getIncomeExpenseCategoryById(id: ObjectId): Flow<ChequeCategory?>
}
