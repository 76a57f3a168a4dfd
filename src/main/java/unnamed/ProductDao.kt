package unnamed

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import org.bson.types.ObjectId
import net.galrevo.booking.entities.ProductWithSellPrice

/**
 * Products (table Product).
 */
@Dao
interface ProductDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProducts(products: List<ProductDto>)

    @Query("SELECT * FROM product WHERE id = ?")
    fun getProduct(productId: String): ProductEntity?

    @Query("SELECT * FROM product WHERE id = ?")
    fun getProductFlow(productId: String): Flow<ProductEntity?>

    /** The product with its sell price and its latest live record (by createdAt), if any. */
    @Query("SELECT * FROM product WHERE id = ?")
    fun getProductWithSellPrice(productId: ObjectId): Flow<ProductWithLatestRecord?>

    /** The product with the unit price of the latest live record of amount 0 (null when none). */
    @Query("select p.*, lpr.unitPrice as unitPrice from product p left outer join (select * from productrecord pr where deleted = 0 and amount = 0 and pr.productId = :productId order by id desc limit 1) lpr on p.id = lpr.productId where p.id = :productId")
    fun getLiveProductWithSellPrice(productId: ObjectId): Flow<ProductWithSellPrice>

    @Query("SELECT COUNT(id) FROM product WHERE  product.deleted = 0 ")
    fun getAllProductsCount(): Int

    @Query("select distinct Product.category from Product where Product.deleted = 0 and Product.category is not null")
    suspend fun getProductCategoriesDistinct(): List<String>

    @Query("select distinct Product.category from Product where Product.deleted = 0 and Product.category is not null")
    fun getProductCategoriesLive(): LiveData<List<String>>

    /** The queries come from RoomProductsQueryBuilder; each gives one number in its first column. */
    @RawQuery
    suspend fun getProductLastPrice(query: SupportSQLiteQuery): Long

    @RawQuery
    suspend fun getProductPurchasePrice(query: SupportSQLiteQuery): Long

    /** Stock is summed in thousandths of a unit, as ProductRecord stores amounts. */
    @RawQuery
    suspend fun getProductStockCount(query: SupportSQLiteQuery): BigDecimal

    @RawQuery
    suspend fun getProducts(query: SupportSQLiteQuery): List<ProductForProductAdapter>

    @RawQuery(observedEntities = [ProductDto::class, ProductRecordDto::class])
    fun getProductsCountFlow(query: SupportSQLiteQuery): Flow<Long>

    /** Products with stockNumber and latest prices, from RoomProductsQueryBuilder.buildQueryFast. */
    @RawQuery(observedEntities = [ProductDto::class, ProductRecordDto::class])
    fun getPagedProductsWithQueryFilterAndSort(query: SupportSQLiteQuery): PagingSource<Int, ProductForProductAdapter>
}
