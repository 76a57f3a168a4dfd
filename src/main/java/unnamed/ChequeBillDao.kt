package unnamed

import androidx.paging.PagingSource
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

    /**
     * The record list page. The search matches the description or the amount, the variants only
     * the description; connectionStatus is 0, 1 or 2 as in getRecordSummary; order is a
     * TransactionListSortOrder name (NEWEST and anything else: latest date first).
     */
    @Query("\n        SELECT\n            r.id AS id,\n            r.v AS v,\n            r.categoryId AS categoryId,\n            r.credit AS credit,\n            r.connectingId AS connectingId,\n            r.description AS description,\n            r.photos AS photos,\n            r.date AS date,\n            c.name AS categoryName,\n            c.icon AS categoryIcon,\n            c.type AS categoryType,\n            a.bankAccountName AS bankAccountName\n        FROM income_expense_record r\n        INNER JOIN income_expense_category c\n            ON c.id = r.categoryId\n        LEFT JOIN BankTransaction t\n            ON t.transactionId = r.connectingId\n        LEFT JOIN BankAccount a\n            ON a.bankAccountId = t.transactionBankId\n        WHERE (? = 1 OR r.deleted = 0)\n          AND (? = 1 OR c.archived = 0)\n          AND (? IS NULL OR r.categoryId = ?)\n          AND (? IS NULL\n               OR r.description LIKE '%' || ? || '%'\n               OR CAST(r.credit AS TEXT) LIKE '%' || ? || '%'\n               OR (? IS NOT NULL AND r.description LIKE '%' || ? || '%')\n               OR (? IS NOT NULL AND r.description LIKE '%' || ? || '%'))\n          AND (? IS NULL OR date(r.date) >= date(?))\n          AND (? IS NULL OR date(r.date) <= date(?))\n          AND (? = 0\n               OR (? = 1 AND r.connectingId IS NOT NULL)\n               OR (? = 2 AND r.connectingId IS NULL))\n        ORDER BY\n            CASE WHEN ? = 'OLDEST' THEN r.date END ASC,\n            CASE WHEN ? = 'LOWEST_AMOUNT' THEN ABS(r.credit) END ASC,\n            CASE WHEN ? = 'HIGHEST_AMOUNT' THEN ABS(r.credit) END DESC,\n            r.date DESC,\n            r.id DESC\n    ")
    fun getRecordList(
        categoryId: String?,
        searchQuery: String?,
        searchVariant1: String?,
        searchVariant2: String?,
        fromDate: String?,
        toDate: String?,
        connectionStatus: Int,
        showDeleted: Boolean,
        includeArchived: Boolean,
        order: String,
    ): PagingSource<Int, IncomeExpenseRecordListItemQueryModel>
}
