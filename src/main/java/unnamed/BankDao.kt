package unnamed

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import net.galrevo.booking.entities.bill.BillEntity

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

    /**
     * Rows of bt.*, bill.*, partnerName, partnerDeleted, bookName, bookDeleted, invoiceNumber,
     * chequeStatus and the category_* columns, from the caller's query
     * (RoomBankTransactionsQueryBuilder.buildQueryCompose).
     */
    @RawQuery(observedEntities = [BankTransaction2::class, BillEntity::class, ChequeCategory::class])
    fun getAllBankTransactionsPaging(query: SupportSQLiteQuery): PagingSource<Int, TransactionWithBillPartnerNameBookName>
}
