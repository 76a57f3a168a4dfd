package unnamed

import androidx.lifecycle.LiveData
import androidx.sqlite.db.SimpleSQLiteQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import net.galrevo.booking.entities.BankAccountSummary
import net.galrevo.booking.entities.TransactionSummary

/**
 * Local data source of the bank accounts (BankAccountRepository's): accounts through
 * bankAccountDao, their transactions through mapper (the bank transaction DAO).
 */
class BankFormatter(
    private val bankAccountDao: BankAccountDao,
    val mapper: BankDao,
) {
    suspend fun insertAll(bankAccounts: List<BankAccount>) = bankAccountDao.insertBankAccounts(bankAccounts)

    suspend fun getAccountById(bankId: String): BankAccount? = bankAccountDao.getAccountById(bankId)

    suspend fun calculateBalanceBankTransactions(bankId: String): Long =
        bankAccountDao.calculateBalanceBankTransactions(bankId)

    suspend fun calculateRunningBalance(bankId: String, untilTransactionId: String): Long =
        bankAccountDao.calculateRunningBalance(bankId, untilTransactionId)

    suspend fun loadTransactionsAsync(bankId: String): List<BankTransaction2> = mapper.loadTransactionsAsync(bankId)

    fun getBankAccountsSummary(query: SimpleSQLiteQuery): Flow<Long> = bankAccountDao.getBankAccountsSummary(query)

    fun getBankAccountsCount(query: SimpleSQLiteQuery): Flow<Int> = bankAccountDao.getBankAccountsCount(query)

    fun getBankTransactionsSize(query: SimpleSQLiteQuery): Flow<Long> = bankAccountDao.getBankTransactionsSize(query)

    fun getBankTransactionsSummary(query: String): LiveData<TransactionSummary> =
        bankAccountDao.getBankTransactionsSummary(SimpleSQLiteQuery(query))

    fun getFilteredBankTransactionsSummaryFlow(query: SimpleSQLiteQuery): Flow<BankAccountSummary> =
        bankAccountDao.getFilteredBankTransactionsSummaryFlow(query)

    /** The live accounts' total balance, and the same total without the excluded account. */
    suspend fun fetchBankAccountsDiff(excludedBankAccountId: String): BookBalance {
        val totalQuery = "SELECT SUM(CASE WHEN bt.transactionDeleted = 0 THEN bt.transactionCredit ELSE 0 END) " +
            "FROM BankAccount ba LEFT OUTER JOIN BankTransaction bt ON ba.bankAccountId = bt.transactionBankId " +
            "WHERE ba.bankAccountDeleted = 0"
        val total = bankAccountDao.getBankAccountsSummary(SimpleSQLiteQuery(totalQuery)).first()
        val withoutExcluded = bankAccountDao.getBankAccountsSummary(
            SimpleSQLiteQuery("$totalQuery AND ba.bankAccountId != ?", arrayOf(excludedBankAccountId))
        ).first()
        return BookBalance(total, withoutExcluded)
    }
}
