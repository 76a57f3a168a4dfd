package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.flow.Flow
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

    /** The query's first column of its first row (ProductLocalDataSource.getInventorySummaryDiff). */
    @RawQuery
    suspend fun getTotalStockValue(query: SupportSQLiteQuery): Long

    @RawQuery(observedEntities = [ProductRecordDto::class])
    fun getProductRecordCount(query: SupportSQLiteQuery): Flow<Long>
}
