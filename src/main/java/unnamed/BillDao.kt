package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.paging.PagingSource
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.flow.Flow
import net.galrevo.booking.entities.Partner
import net.galrevo.booking.entities.TransactionSummary
import net.galrevo.booking.entities.bill.BillEntity

/**
 * Bills (table Bill). A bill's credit counts towards its partner's balance in PartnersView.
 */
@Dao
interface BillDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBill(bill: BillEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBills(bills: List<BillEntity>)

    /** The blocking form, for the sync tasks that run off the main thread without a coroutine. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(bills: List<BillEntity>)

    @Query("select count(*) from bill where partnerId = ? and bill.deleted = 0")
    suspend fun partnerBillsTotalCount(partnerId: String): Int

    @Query("select count(*) from bill where partnerId = ? and bill.deleted = 0")
    fun partnerBillsCountFlow(partnerId: String): Flow<Int>

    /**
     * The partner's last settling bill: after it (newest first) the running balance of the older
     * bills comes back to 0. Null when the partner was never settled.
     */
    @Query("with partnerBills as  (select * from bill where deleted = 0 and partnerId = ? order by createdAt desc) select * from (SELECT  (SELECT sum(credit) FROM partnerBills AS b2 where b1.createdAt >= b2.createdAt) AS runningBalance, *  FROM partnerBills AS b1  LIMIT (SELECT COUNT(*)  FROM bill) offset 1 ) where runningBalance = 0 limit 1")
    suspend fun getSettledBill(partnerId: String): BillEntity?

    @Query("select total(credit) from bill where bill.deleted = 0 and partnerId = ?")
    suspend fun getPartnerBalance(partnerId: String): Long

    @Query("select max(number) from invoice")
    suspend fun getLastInvoiceNumber(): Long

    @Query("select count(*) from bill where bill.deleted = 0")
    suspend fun getBillsCount(): Int

    /** Positive and negative sums and counts of the partner's bills created after startDate (and before endDate when given). */
    @Query(PARTNER_BALANCE_SUMMARY)
    fun getPartnerBalanceSummary(partnerId: String, startDate: String, endDate: String?): Flow<TransactionSummary>

    /** The partner's invoices created after startDate (and before endDate when given): sales sum and profit sum. */
    @Query(PARTNER_PROFIT_SUMMARY)
    fun getPartnerProfitSummary(partnerId: String, startDate: String, endDate: String?): Flow<TransactionSummary>

    /** The partner's balance over the bills created up to currentBillTime. */
    @Query("SELECT SUM(credit) as balance FROM bill WHERE partnerId = ? and deleted = 0 and createdAt <= ? order by createdAt DESC")
    suspend fun getPartnerBillsBalance(partnerId: String, currentBillTime: String): Long

    /** A partner's live bills from startDate to endDate (ISO times, both included), oldest first. */
    @Query("select * from bill where deleted = 0 and partnerId = ? and createdAt >= ? and createdAt <= ? order by createdAt")
    suspend fun getPartnerBillsBetween(partnerId: String, startDate: String, endDate: String): List<BillEntity>

    /** A live bill with its invoice, the bank account it was paid through and the payment type. */
    @Query("SELECT bill.*, invoice.*, BankAccount.*, bankTransaction.transactionType AS transactionType FROM bill LEFT OUTER JOIN Invoice ON invoice.invoiceId = bill.billId LEFT OUTER JOIN BankTransaction ON bill.billId = BankTransaction.transactionConnectingId LEFT OUTER JOIN bankaccount ON transactionBankId = bankAccountId WHERE bill.deleted = 0 AND billId = ? ")
    suspend fun getBillWithBankName(billId: String): BillItem?

    /** The bill with its live linked cheque (deleted bills too). */
    @Query("\n    SELECT\n        Bill.*,\n        Cheque.chequeId as cheque_chequeId,\n        Cheque.v as cheque_v,\n        Cheque.deleted as cheque_deleted,\n        Cheque.status as cheque_status,\n        Cheque.photos as cheque_photos,\n        Cheque.serialNumber as cheque_serialNumber,\n        Cheque.sayadiId as cheque_sayadiId,\n        Cheque.bankId as cheque_bankId,\n        Cheque.issuerNationalCode as cheque_issuerNationalCode,\n        Cheque.receiverNationalCode as cheque_receiverNationalCode,\n        Cheque.issueDate as cheque_issueDate,\n        Cheque.dueDate as cheque_dueDate\n    FROM Bill\n    LEFT JOIN cheque_bill ON Bill.billId = cheque_bill.billId\n        AND cheque_bill.deleted = 0\n    LEFT JOIN cheque ON cheque_bill.chequeId = cheque.chequeId\n        AND cheque.deleted = 0\n    WHERE Bill.billId = ?\n")
    suspend fun getBillWithCheque(billId: String): BillWithChequeInfo?

    /**
     * Bill lists from the bill query builders. A row's invoice, bank account and cheque
     * (cheque_ columns) are null when their columns are missing or NULL.
     */
    @RawQuery
    suspend fun getBillWithBankNameTransactionTypePaged(query: SupportSQLiteQuery): List<BillItem>

    @RawQuery
    suspend fun getJumpedBillWithBankNameTransactionTypePaged(query: SupportSQLiteQuery): List<BillItem>

    @RawQuery(observedEntities = [BillEntity::class, Invoice3::class, BankTransaction2::class, BankAccount::class, ChequeEntity::class])
    fun getBillWithBankNameTransactionTypePaging(query: SupportSQLiteQuery): PagingSource<Int, BillItem>

    @RawQuery(observedEntities = [BillEntity::class, Invoice3::class, BankTransaction2::class, BankAccount::class, ChequeEntity::class])
    fun getBillWithBankNameTransactionTypeRoomPaging(query: SupportSQLiteQuery): PagingSource<Int, BillItem>

    /** Bills of every partner of a book, each with its partner (partner_ columns). */
    @RawQuery
    suspend fun getBillPartnerPairPaged(query: SupportSQLiteQuery): List<BillHolder>

    @RawQuery(observedEntities = [BillEntity::class, Partner::class])
    fun getBookBillCount(query: SupportSQLiteQuery): Flow<Int>
}

const val PARTNER_BALANCE_SUMMARY = """
        select total(case when bill.credit> 0 then bill.credit else 0 end) as positiveSum,
        total(case when bill.credit < 0 then bill.credit else 0 end) as negativeSum,
        count(case when bill.credit> 0 then bill.credit else null end) as positiveCount,
        count(case when bill.credit < 0 then bill.credit else null end) as negativeCount
        from bill where bill.deleted = 0 and partnerId = ?
        and bill.createdAt > ? and (? IS NULL OR bill.createdAt < ?)
    """

const val PARTNER_PROFIT_SUMMARY = """
            select
            coalesce(SUM(profit), 0) as negativeSum,
            coalesce(SUM(credit + paid), 0) as positiveSum
            from Invoice i
            inner join Bill on billId = i.invoiceId
            where deleted = 0 and partnerId = ? and (credit < 0 OR  paid < 0)
            and bill.createdAt > ? and (? IS NULL OR bill.createdAt < ?)
            """
