package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.flow.Flow
import net.galrevo.booking.entities.BankAccountSummary
import net.galrevo.booking.entities.TransactionSummary

/**
 * Bank accounts (table BankAccount).
 */
@Dao
interface BankAccountDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBankAccounts(bankAccounts: List<BankAccount>)

    @Query("SELECT * FROM bankAccount WHERE bankAccountId = ?")
    suspend fun getAccountById(bankId: String): BankAccount?

    @Query("SELECT TOTAL(transactionCredit) FROM banktransaction WHERE transactionBankId = ? AND transactionDeleted = 0")
    suspend fun calculateBalanceBankTransactions(bankId: String): Long

    /** The account's balance just before the given transaction (by date, else creation time). */
    @Query("\n        SELECT TOTAL(transactionCredit)\n        FROM banktransaction\n        WHERE transactionBankId = ?\n            AND COALESCE(transactionDate, transactionCreatedAt) < (\n                SELECT COALESCE(transactionDate, transactionCreatedAt)\n                FROM BankTransaction\n                WHERE transactionId = ?\n                )\n            AND transactionDeleted = 0\n    ")
    suspend fun calculateRunningBalance(bankId: String, untilTransactionId: String): Long

    @RawQuery(observedEntities = [BankAccount::class, BankTransaction2::class])
    fun getBankAccountsSummary(query: SupportSQLiteQuery): Flow<Long>

    @RawQuery(observedEntities = [BankAccount::class, BankTransaction2::class])
    fun getBankAccountsCount(query: SupportSQLiteQuery): Flow<Int>

    @RawQuery(observedEntities = [BankAccount::class, BankTransaction2::class])
    fun getBankTransactionsSize(query: SupportSQLiteQuery): Flow<Long>

    /** Columns positiveCount, positiveSum, negativeCount, negativeSum. */
    @RawQuery(observedEntities = [BankAccount::class, BankTransaction2::class])
    fun getBankTransactionsSummary(query: SupportSQLiteQuery): LiveData<TransactionSummary>

    /** Columns positiveCount, positiveSum, negativeCount, negativeSum as deposits and withdrawals. */
    @RawQuery(observedEntities = [BankAccount::class, BankTransaction2::class])
    fun getFilteredBankTransactionsSummaryFlow(query: SupportSQLiteQuery): Flow<BankAccountSummary>
}
