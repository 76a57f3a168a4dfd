package unnamed

import androidx.paging.PagingSource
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

    @Query("\n        SELECT\n            COUNT(\n                CASE\n                    WHEN c.type = 1 THEN 1\n                END\n            ) AS incomeRecordsCount,\n\n            COALESCE(\n                SUM(\n                    CASE\n                        WHEN c.type = 1 THEN r.credit\n                        ELSE 0\n                    END\n                ),\n                0\n            ) AS incomeTotalAmount,\n\n            COUNT(\n                CASE\n                    WHEN c.type = 2 THEN 1\n                END\n            ) AS expenseRecordsCount,\n\n            COALESCE(\n                SUM(\n                    CASE\n                        WHEN c.type = 2 THEN ABS(r.credit)\n                        ELSE 0\n                    END\n                ),\n                0\n            ) AS expenseTotalAmount,\n\n            COUNT(r.id) AS totalRecordsCount,\n\n            COALESCE(\n                SUM(r.credit),\n                0\n            ) AS netAmount\n        FROM income_expense_record r\n        INNER JOIN income_expense_category c\n            ON c.id = r.categoryId\n        WHERE r.deleted = 0\n          AND c.archived = 0\n          AND (? IS NULL OR c.type = ?)\n    ")
    fun getBalanceWidgetSummary(categoryType: Int?): Flow<BalanceWidgetSummary>

    /**
     * Unarchived categories with live records linked to live transactions of the bank account,
     * newest record first.
     */
    @Query(
        """
        SELECT
            c.id AS id,
            c.name AS name,
            c.type AS type
        FROM income_expense_category c
        LEFT JOIN income_expense_record r
            ON r.categoryId = c.id
            AND r.deleted = 0
        INNER JOIN BankTransaction bt
            ON bt.transactionId = r.connectingId
        WHERE c.archived = ?
          AND bt.transactionBankId = ?
          AND bt.transactionDeleted = 0
          AND bt.transactionAccountDeleted = 0
        GROUP BY c.id
        ORDER BY COALESCE(MAX(r.id), 0) DESC
    """
    )
    fun getBankAccountIncomeExpenseCategories(bankAccountId: String): Flow<List<CategoryFilterItem>>

    /**
     * The category list page: archived or not, of one type (null: both), names containing query
     * (null: all), ordered by a CategorySortOrder name; NEWEST (and anything else) is newest id first.
     */
    @Query("\n        SELECT id, name, icon, type, isDefault, balance, recordsCount, archived\n        FROM income_expense_category\n        WHERE archived = ?\n          AND (? IS NULL OR type = ?)\n          AND (? IS NULL OR name LIKE '%' || ? || '%')\n        ORDER BY\n            CASE WHEN ? = 'ALPHABET' THEN name END ASC,\n            CASE WHEN ? = 'LOWEST_AMOUNT' THEN ABS(balance) END ASC,\n            CASE WHEN ? = 'HIGHEST_AMOUNT' THEN ABS(balance) END DESC,\n            CASE WHEN ? = 'OLDEST' THEN id END ASC,\n            id DESC\n    ")
    fun getIncomeExpenseCategories(
        isArchived: Boolean,
        type: Int?,
        query: String?,
        sort: String,
    ): PagingSource<Int, PagingCategorySummary>
}
