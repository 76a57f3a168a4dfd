/*
 * Exposes product and product-record data to the rest of the app by passing each call to
 * ProductDao or InvoiceDao. Reads come back as Flow, LiveData, PagingSource or suspend results.
 * The filtered, sorted and priced lookups run raw queries that the caller builds and passes in.
 * Writes go through insertProductWithLatestRecord, which stores the product and then its latest
 * record, or through the single-item inserts. Only getInventorySummaryDiff builds SQL here: it
 * runs two nearly identical stock-value queries and pairs their totals in a BookBalance.
 */
package net.galrevo.booking.repositories

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.sqlite.db.SimpleSQLiteQuery

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

import net.galrevo.booking.RoomDatabases.RoomProductsQueryBuilder

import net.galrevo.booking.entities.ProductWithSellPrice
import unnamed.BookBalance
import unnamed.InvoiceDao
import unnamed.ProductDao
import unnamed.ProductDto
import unnamed.ProductEntity
import unnamed.ProductForProductAdapter
import unnamed.ProductRecord
import unnamed.ProductRecordWithBill
import unnamed.ProductRecordWithProduct
import unnamed.ProductWithLatestRecord
import unnamed.StockSummary
import unnamed.SummaryType
import org.bson.types.ObjectId as EntityId
import androidx.sqlite.db.SimpleSQLiteQuery as ProductQuery

/**
 * Keeps no state beyond the injected DAOs and query builder, so every result comes straight from
 * the database through them.
 */
class ProductLocalDataSource @Inject constructor(
    private val daoProduct: ProductDao,
    private val daoProductRecord: InvoiceDao,
    private val roomProductsQueryBuilder: RoomProductsQueryBuilder
) {

    fun getAllProductsCount() = daoProduct.getAllProductsCount()

    fun getProductFlow(productId: String): Flow<ProductEntity?> = daoProduct.getProductFlow(productId)

    fun getProduct(productId: String): ProductEntity? = daoProduct.getProduct(productId)

    /**
     * The caller's query goes to the DAO unchanged, so its selected column must fit the Long the
     * DAO maps it to.
     */
    suspend fun getProductLastPrice(query: ProductQuery): Long = daoProduct.getProductLastPrice(query)

    suspend fun getProductPurchasePrice(query: ProductQuery): Long = daoProduct.getProductPurchasePrice(query)

    suspend fun getProductStockCount(query: ProductQuery): BigDecimal = daoProduct.getProductStockCount(query)

    /**
     * Returns a nullable ProductWithLatestRecord flow, while getLiveProductWithSellPrice below
     * returns a non-null ProductWithSellPrice flow for the same kind of id.
     */
    fun getProductWithSellPrice(productId: EntityId): Flow<ProductWithLatestRecord?> = daoProduct.getProductWithSellPrice(productId)

    fun getLiveProductWithSellPrice(productId: EntityId): Flow<ProductWithSellPrice> = daoProduct.getLiveProductWithSellPrice(productId)

    /**
     * The product row is written before its latest record. A null latestRecord writes the product
     * alone.
     */
    suspend fun insertProductWithLatestRecord(productWithLatestRecord: ProductWithLatestRecord) {
        // Only the fields that toProduct copies reach the stored product.
        daoProduct.insertProducts(listOf(productWithLatestRecord.toProduct()))
        productWithLatestRecord.latestRecord?.let { insertProductRecord(it) }
    }

    /** Whether the active store holds any live product; the count runs on Dispatchers.IO. */
    suspend fun hasAnyProducts(): Boolean = withContext(Dispatchers.IO) { daoProduct.getAllProductsCount() > 0 }

    /**
     * Wraps the single product in a list so it can reuse the DAO's batch insert.
     */
    suspend fun insertProduct(product: ProductDto) {
        daoProduct.insertProducts(listOf(product))
    }

    suspend fun insertProductRecord(productRecord: ProductRecord) {
        daoProductRecord.insert(productRecord)
    }

    /**
     * Filtering and ordering come entirely from the caller's query; Paging loads the returned
     * source page by page.
     */
    fun getPagedProductsWithQueryFilterAndSort(query: ProductQuery): PagingSource<Int, ProductForProductAdapter> {
        return daoProduct.getPagedProductsWithQueryFilterAndSort(query)
    }

    /**
     * Pairs with the paged query above, emitting a row count for a query of the same shape.
     */
    fun getProductsCountFlow(query: ProductQuery): Flow<Long> {
        return daoProduct.getProductsCountFlow(query)
    }

    /**
     * Observable version of the category list; getProductCategoriesDistinct below reads the
     * distinct categories once.
     */
    fun getProductCategoriesLive(): LiveData<List<String>> {
        return daoProduct.getProductCategoriesLive()
    }

    suspend fun getProductCategoriesDistinct(): List<String> {
        return daoProduct.getProductCategoriesDistinct()
    }

    suspend fun getProducts(query: ProductQuery): List<ProductForProductAdapter> {
        return daoProduct.getProducts(query)
    }

    /**
     * Only these product fields are copied. The latest-record part of ProductWithLatestRecord is
     * not carried into the ProductDto.
     */
    private fun ProductWithLatestRecord.toProduct() = ProductDto(
        id = id,
        version = v,
        deleted = deleted,
        name = name,
        unit = unit,
        description = desc,
        photos = photo,
        showInCatalog = showInCatalog,
        categoryName = category,
        minOrderAmount = minOrderAmount,
        unitPrice = sellUnitPrice
    )

    fun getProductRecord(recordId: EntityId): Flow<ProductRecord?> = daoProductRecord.getProductRecord(recordId)

    /**
     * A BALANCE summaryType reads the balance flow and any other value reads the plain summary
     * flow. Both get the arguments reordered as productId, isArchived, dateSpan, endDate.
     */
    fun getProductSummary(
        productId: EntityId,
        dateSpan: String,
        isArchived: Boolean = false,
        summaryType: SummaryType = SummaryType.BALANCE,
        endDate: String? = null
    ): Flow<BookBalance> = if (summaryType == SummaryType.BALANCE) {
        daoProductRecord.getSummaryBalanceFlow(productId, isArchived, dateSpan, endDate)
    } else {
        daoProductRecord.getSummaryFlow(productId, isArchived, dateSpan, endDate)
    }

    /** The product's entered and exited quantities, in thousandths, over the records its summary reads. */
    fun getProductQuantities(productId: EntityId, dateSpan: String, isArchived: Boolean, endDate: String?): Flow<BookBalance> =
        daoProductRecord.getSummaryQuantityFlow(productId, isArchived, dateSpan, endDate)

    /**
     * Same BALANCE-or-other choice as getProductSummary, but over all products and with no archive
     * flag.
     */
    fun getInventorySummary(
        dateSpan: String,
        summaryType: SummaryType = SummaryType.BALANCE,
        endDate: String? = null
    ): Flow<StockSummary> = if (summaryType == SummaryType.BALANCE) {
        daoProductRecord.getInventoryBalanceSummary(dateSpan, endDate)
    } else {
        daoProductRecord.getInventorySummary(dateSpan, endDate)
    }

    // Total stock value of all products, and the same total without the excluded product.
    suspend fun getInventorySummaryDiff(excludedProductId: String): BookBalance {
        // The subquery is built against properRecords.productId, the alias and column the inner
        // query below exposes, so it yields one latest purchase price per grouped product.
        val latestPurchasePriceSubQuery =
            roomProductsQueryBuilder.latestPurchasePriceSubQuery("properRecords.productId")
        // Inner rows are records that are not deleted, belong to a non-deleted product, have a
        // non-zero amount, and have either a non-deleted bill or no bill at all. The LEFT JOIN
        // leaves bill.deleted NULL when there is no bill. Rows are grouped per product. SQLite
        // total() returns a real, so stockAmount 2500 gives 2500 / 1000 = 2.5, and at price 40000
        // that adds 100000. Stock of zero or below counts as 0. A NULL price makes the product
        // term NULL, which total() skips. With no rows at all, the result is 0.0.
        val totalQuery = """
            SELECT
                total((CASE WHEN stockAmount > 0 THEN stockAmount / 1000 ELSE 0 END) * latestEntryPriceInToman) AS totalStockValueInToman
            FROM (
                SELECT
                    productId,
                    total(amount) AS stockAmount,
                    ${latestPurchasePriceSubQuery} AS latestEntryPriceInToman
                FROM
                    (
                        SELECT
                            ProductRecord.*,
                            bill.deleted AS billDeleted,
                            partner.partnerId AS partnerPartnerId,
                            book.bookId AS bookBookId
                        FROM ProductRecord
                        LEFT OUTER JOIN bill ON ProductRecord.orderId = bill.billId
                        LEFT OUTER JOIN partner ON bill.partnerId = partner.partnerId
                        LEFT OUTER JOIN book ON partner.bookId = book.bookId
                        WHERE
                            ProductRecord.deleted = 0
                            AND ProductRecord.productDeleted = 0
                            AND amount != 0
                            AND (bill.deleted = 0 OR bill.deleted IS NULL)
                    ) properRecords
                GROUP BY productId
            ) p
            """.trimIndent()
        // Identical to totalQuery except for the productId != ? filter, so the two totals differ
        // only by the excluded product's stock value.
        val excludedQuery = """
            SELECT
                total((CASE WHEN stockAmount > 0 THEN stockAmount / 1000 ELSE 0 END) * latestEntryPriceInToman) AS totalStockValueInToman
            FROM (
                SELECT
                    productId,
                    total(amount) AS stockAmount,
                    ${latestPurchasePriceSubQuery} AS latestEntryPriceInToman
                FROM
                    (
                        SELECT
                            ProductRecord.*,
                            bill.deleted AS billDeleted,
                            partner.partnerId AS partnerPartnerId,
                            book.bookId AS bookBookId
                        FROM ProductRecord
                        LEFT OUTER JOIN bill ON ProductRecord.orderId = bill.billId
                        LEFT OUTER JOIN partner ON bill.partnerId = partner.partnerId
                        LEFT OUTER JOIN book ON partner.bookId = book.bookId
                        WHERE
                            ProductRecord.deleted = 0
                            AND ProductRecord.productDeleted = 0
                            AND amount != 0
                            AND (bill.deleted = 0 OR bill.deleted IS NULL)
                            AND ProductRecord.productId != ?
                    ) properRecords
                GROUP BY productId
            ) p
            """.trimIndent()
        // totalQuery has no placeholders, so it is built without bind arguments.
        val totalStockValue = daoProductRecord.getTotalStockValue(SimpleSQLiteQuery(totalQuery))
        // excludedProductId is bound to the single ? placeholder.
        val stockValueWithoutExcluded =
            daoProductRecord.getTotalStockValue(SimpleSQLiteQuery(excludedQuery, arrayOf(excludedProductId)))
        // The first value is the full total and the second is the total without the excluded
        // product. For example, 500000 and 380000 leave 120000 for the excluded product.
        return BookBalance(totalStockValue, stockValueWithoutExcluded)
    }

    /**
     * Reads once, without a Flow, all records whose order matches orderId, together with their
     * products.
     */
    suspend fun getProductRecordsWithProductForInvoice(orderId: EntityId): List<ProductRecordWithProduct> =
        daoProductRecord.getProductRecordsForInvoice(orderId)

    fun getProductRecordsWithOrderAndBillPaged(query: ProductQuery): PagingSource<Int, ProductRecordWithBill> {
        return daoProductRecord.pagedWithBill(query)
    }

    /**
     * Counts the rows of a query shaped like the paged one above and emits the count as a Flow.
     */
    fun getProductRecordsCount(query: ProductQuery): Flow<Long> {
        return daoProductRecord.getProductRecordCount(query)
    }

}
