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

    /**
     * A null type counts both income and expense categories.
     */
    @Query(
        """
        SELECT
            COUNT(
                CASE
                    WHEN c.type = 1 THEN 1
                END
            ) AS incomeRecordsCount,

            COALESCE(
                SUM(
                    CASE
                        WHEN c.type = 1 THEN r.credit
                        ELSE 0
                    END
                ),
                0
            ) AS incomeTotalAmount,

            COUNT(
                CASE
                    WHEN c.type = 2 THEN 1
                END
            ) AS expenseRecordsCount,

            COALESCE(
                SUM(
                    CASE
                        WHEN c.type = 2 THEN ABS(r.credit)
                        ELSE 0
                    END
                ),
                0
            ) AS expenseTotalAmount,

            COUNT(r.id) AS totalRecordsCount,

            COALESCE(
                SUM(r.credit),
                0
            ) AS netAmount
        FROM income_expense_record r
        INNER JOIN income_expense_category c
            ON c.id = r.categoryId
        WHERE r.deleted = 0
          AND c.archived = 0
          AND (? IS NULL OR c.type = ?)
    """
    )
    fun getBalanceWidgetSummary(type: Int?): Flow<IncomeExpenseSummary?>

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
}
