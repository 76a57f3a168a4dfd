package unnamed

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.flow.Flow
import net.galrevo.booking.entities.bill.BillEntity
import org.bson.types.ObjectId

/**
 * Invoices (table Invoice).
 */
@Dao
interface InvoiceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInvoices(invoices: List<Invoice3>)

    /** Product records (table ProductRecord), as ProductLocalDataSource reads them through this DAO. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(productRecord: ProductRecord)

    /** The order's live records, each with its product (a record without its product throws). */
    @Query("SELECT * FROM ProductRecord WHERE orderId = ? AND deleted = 0")
    suspend fun getProductRecordsForInvoice(orderId: ObjectId): List<ProductRecordWithProduct>

    @Query("SELECT * FROM ProductRecord WHERE id = ?")
    fun getProductRecord(recordId: ObjectId): Flow<ProductRecord?>

    /**
     * Summaries written from the callers' names over the ProductRecord columns (no piece holds
     * them): values in toman (amounts are in thousandths); entries are positive amounts, exits
     * negative; dates compare as ISO text, dateSpan "0" meaning from the start.
     */
    @Query("SELECT total(CASE WHEN amount > 0 THEN amount * unitPrice / 1000 ELSE 0 END), total(CASE WHEN amount < 0 THEN -amount * unitPrice / 1000 ELSE 0 END) FROM ProductRecord WHERE productId = :productId AND productDeleted = :isArchived AND deleted = 0 AND COALESCE(date, createdAt) >= :dateSpan AND (:endDate IS NULL OR COALESCE(date, createdAt) <= :endDate)")
    fun getSummaryBalanceFlow(productId: ObjectId, isArchived: Boolean, dateSpan: String, endDate: String?): Flow<BookBalance>

    @Query("SELECT total(CASE WHEN amount < 0 THEN -amount * unitPrice / 1000 ELSE 0 END), total(CASE WHEN amount < 0 THEN -amount * (unitPrice - COALESCE(purchasePrice, unitPrice)) / 1000 ELSE 0 END) FROM ProductRecord WHERE productId = :productId AND productDeleted = :isArchived AND deleted = 0 AND COALESCE(date, createdAt) >= :dateSpan AND (:endDate IS NULL OR COALESCE(date, createdAt) <= :endDate)")
    fun getSummaryFlow(productId: ObjectId, isArchived: Boolean, dateSpan: String, endDate: String?): Flow<BookBalance>

    /** The product's entered and exited quantities (in thousandths) over the same records as its summaries. */
    @Query("SELECT total(CASE WHEN amount > 0 THEN amount ELSE 0 END), total(CASE WHEN amount < 0 THEN -amount ELSE 0 END) FROM ProductRecord WHERE productId = :productId AND productDeleted = :isArchived AND deleted = 0 AND COALESCE(date, createdAt) >= :dateSpan AND (:endDate IS NULL OR COALESCE(date, createdAt) <= :endDate)")
    fun getSummaryQuantityFlow(productId: ObjectId, isArchived: Boolean, dateSpan: String, endDate: String?): Flow<BookBalance>

    @Query("SELECT CAST(avg(CASE WHEN amount > 0 THEN unitPrice END) AS INTEGER), total(amount * unitPrice / 1000), total(CASE WHEN amount < 0 THEN -amount * (unitPrice - COALESCE(purchasePrice, unitPrice)) / 1000 ELSE 0 END) FROM ProductRecord WHERE productDeleted = 0 AND deleted = 0 AND COALESCE(date, createdAt) >= :dateSpan AND (:endDate IS NULL OR COALESCE(date, createdAt) <= :endDate)")
    fun getInventoryBalanceSummary(dateSpan: String, endDate: String?): Flow<StockSummary>

    @Query("SELECT CAST(avg(CASE WHEN amount < 0 THEN unitPrice END) AS INTEGER), total(amount * unitPrice / 1000), total(CASE WHEN amount < 0 THEN -amount * (unitPrice - COALESCE(purchasePrice, unitPrice)) / 1000 ELSE 0 END) FROM ProductRecord WHERE productDeleted = 0 AND deleted = 0 AND COALESCE(date, createdAt) >= :dateSpan AND (:endDate IS NULL OR COALESCE(date, createdAt) <= :endDate)")
    fun getInventorySummary(dateSpan: String, endDate: String?): Flow<StockSummary>

    /** The query's first column of its first row (ProductLocalDataSource.getInventorySummaryDiff). */
    @RawQuery
    suspend fun getTotalStockValue(query: SupportSQLiteQuery): Long

    @RawQuery(observedEntities = [ProductRecordDto::class])
    fun getProductRecordCount(query: SupportSQLiteQuery): Flow<Long>

    /**
     * The product's records a page at a time, each with its invoice bill (columns invoice_*), that
     * invoice's number, partner (partner_*), book (book_*) and cheque status.
     */
    @RawQuery(observedEntities = [ProductRecordDto::class, BillEntity::class, PartnerDto2::class, BookDto::class])
    fun pagedWithBill(query: SupportSQLiteQuery): PagingSource<Int, ProductRecordWithBill>
}
