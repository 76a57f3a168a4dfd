package unnamed

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.flow.Flow
import net.galrevo.booking.entities.BankAccountSummary
import net.galrevo.booking.entities.TransactionSummary
import org.bson.types.ObjectId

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

    /** The account with the sum of its live transactions; null when no account has the id. */
    @Query("SELECT ba.*, sum(case when bt.transactionDeleted = 0 then transactionCredit else 0 end) as balance FROM BankAccount ba LEFT outer JOIN BankTransaction bt ON ba.bankAccountId = bt.transactionBankId left outer join Bill b on b.billId = bt.transactionConnectingId WHERE ba.bankAccountId = ? GROUP BY ba.bankAccountId")
    suspend fun fetchBankAccountWithBankId(bankId: ObjectId): BankAccountWithBalance?

    /** Rows of bank account columns plus "balance", from the caller's query. */
    @RawQuery(observedEntities = [BankAccount::class, BankTransaction2::class])
    fun fetchFilteredBankAccountsPaging(query: SupportSQLiteQuery): PagingSource<Int, BankAccountWithBalance>

    @RawQuery(observedEntities = [BankAccount::class, BankTransaction2::class])
    suspend fun fetchFilteredBankAccounts(query: SupportSQLiteQuery): List<BankAccountWithBalance>

    @RawQuery(observedEntities = [BankAccount::class, BankTransaction2::class])
    fun loadBankAccountsPaging(query: SupportSQLiteQuery): PagingSource<Int, BankAccountWithBalance>

    /** Columns positiveCount, positiveSum, negativeCount, negativeSum. */
    @RawQuery(observedEntities = [BankAccount::class, BankTransaction2::class])
    fun getBankTransactionsSummary(query: SupportSQLiteQuery): LiveData<TransactionSummary>

    /** Columns positiveCount, positiveSum, negativeCount, negativeSum as deposits and withdrawals. */
    @RawQuery(observedEntities = [BankAccount::class, BankTransaction2::class])
    fun getFilteredBankTransactionsSummaryFlow(query: SupportSQLiteQuery): Flow<BankAccountSummary>
}
