package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Bank transactions (table BankTransaction).
 */
@Dao
interface BankDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTransactions(transactions: List<BankTransaction2>)

    /** Live transactions of one account, newest first (by date, else by creation time). */
    @Query("SELECT * FROM banktransaction WHERE transactionBankId = ? AND transactionDeleted = 0 ORDER BY COALESCE(transactionDate, transactionCreatedAt) DESC")
    suspend fun loadTransactionsAsync(bankId: String): List<BankTransaction2>
}
