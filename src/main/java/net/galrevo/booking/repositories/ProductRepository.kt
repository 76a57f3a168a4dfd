/*
 * Coordinates product and product-record operations between a remote data source and a local
 * store. Each write goes to the server first, and only a SuccessResult leads to a local write. The
 * local write uses the entity the server returns, which is then wrapped in SuccessState. A failed
 * call becomes an ErrorState with source NETWORK, and a success with null data becomes an
 * ErrorState with source DATABASE before anything is written locally. Reads go straight to the
 * local source, some wrapped in Paging 3 Pager flows of 20 items, and the class holds no state
 * beyond its two injected sources.
 */
package net.galrevo.booking.repositories

import N.SQLiteQuery
import androidx.paging.Pager
import androidx.paging.PagingConfig
import dagger.hilt.android.scopes.ActivityRetainedScoped
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import net.galrevo.booking.ui.story.FragmentStoryViewComponent
import net.galrevo.booking.RoomDatabases.RoomProductRecordsQueryBuilder
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.general.toOId
import o5.InvoiceItem
import o5.ProductBody
import o5.ProductLastPrice
import o5.ProductRecord
import o5.ProductRecordCreationBody
import o5.ProductRecordUpdateBody
import o5.Unit
import net.galrevo.booking.repositories.ProductLocalDataSource
import org.bson.types.ObjectId as UniqueId
import unnamed.ReportResponse
import unnamed.SuccessState
import unnamed.ErrorState
import unnamed.SuccessResult
import unnamed.ErrorSource

/**
 * Hilt keeps one instance per activity-retained component, so the instance outlives configuration
 * changes and is shared by everything injected in that scope.
 */
@ActivityRetainedScoped
class ProductRepository @Inject constructor(
    private val remoteDataSource: ProductRemoteDataSource,
    private val localDataSource: ProductLocalDataSource,
) {
    /**
     * Serves as the default `from` label passed into the records query builder by
     * productsRecordCount.
     */
    private val TAG = "ProductRepository"

    /**
     * Only touches the server, with no local write, and setBookmark picks which remote call is
     * made; the Boolean is derived from the response type alone.
     */
    suspend fun bookMarkProduct(
        productId: UniqueId, setBookmark: Boolean
    ): Boolean {
        if (setBookmark) {
            val response = remoteDataSource.bookmarkProduct(productId)
            return response is SuccessResult
        } else {
            val response = remoteDataSource.unBookmarkProduct(productId)
            return response !is SuccessResult
        }
    }

    suspend fun addProductRecordToDb(
        productRecordCreationBody: ProductRecordCreationBody
    ): ReportResponse {
        val response = remoteDataSource.createProductRecord(productRecordCreationBody)
        return if (response is SuccessResult) {
            // The `?: return` leaves the whole function with a DATABASE error, so a success
            // without a body never reaches the local store.
            val productRecord: ProductRecord = response.data
                ?: return ErrorState(
                    "server returned nothing(productRecord) to save in db!",
                    ErrorSource.DATABASE
                )
            // Stores the server's returned record rather than the request body, so the local copy
            // matches what the server holds.
            localDataSource.saveProductRecord(productRecord)
            SuccessState(productRecord)
        } else {
            // Falls back to a fixed message when the server gives none, and keeps the original
            // cause for callers.
            ErrorState(
                response.message ?: "Error in create productRecord from server",
                ErrorSource.NETWORK,
                response.cause
            )
        }
    }

    suspend fun updateRecord(
        recordUpdateBody: ProductRecordUpdateBody,
        recordId: UniqueId
    ): ReportResponse {
        // The id goes to the server as its hex string form, while the saved record comes from the
        // response.
        val response = remoteDataSource.updateRecord(recordId.toHexString(), recordUpdateBody)
        return if (response is SuccessResult) {
            val productRecord: ProductRecord = response.data
                ?: return ErrorState(
                    "server returned nothing(productRecord) to save in db!",
                    ErrorSource.DATABASE
                )
            localDataSource.saveProductRecord(productRecord)
            SuccessState(productRecord)
        } else {
            ErrorState(
                response.message ?: "Error in update productRecord from server",
                ErrorSource.NETWORK,
                response.cause
            )
        }
    }

    /**
     * Unlike the other mutators, this takes the id already as a String and passes it through
     * unchanged.
     */
    suspend fun deleteProductRecord(recordId: String): ReportResponse {
        val response = remoteDataSource.deleteProductRecord(recordId)
        return if (response is SuccessResult) {
            val productRecord: ProductRecord = response.data
                ?: return ErrorState(
                    "server returned nothing(productRecord) to save in db!",
                    ErrorSource.DATABASE
                )

            localDataSource.saveProductRecord(productRecord)

            SuccessState(productRecord)
        } else {
            ErrorState(
                response.message ?: "Error in delete productRecord from server",
                ErrorSource.NETWORK,
                response.cause
            )
        }
    }

    /**
     * `Unit` here is o5.Unit, because the explicit import wins over Kotlin's default `Unit`, so
     * unitPredictions is a list of domain units.
     */
    suspend fun createProduct(productBody: ProductBody, unitPredictions: List<Unit>): ReportResponse {
        val response = remoteDataSource.createProduct(productBody)
        return if (response is SuccessResult) {
            val product = response.data ?: return ErrorState(
                "server returned nothing(product) to save in db!",
                ErrorSource.DATABASE
            )

            localDataSource.saveProduct(product)

            // Feedback is sent only after the product is saved locally. Any Throwable from it is
            // swallowed, so a feedback failure never turns a created product into an error. An
            // empty prediction list skips the call entirely.
            try {
                if (unitPredictions.isNotEmpty())
                    remoteDataSource.sendHumanFeedbackToServer(product.name(), product.unit(), unitPredictions)
            } catch (ex: Throwable) {
                if (DevelopMentUtils.isDebug()) {
                    // The stack trace is printed only in debug builds; in other builds the failure
                    // leaves no trace.
                    ex.printStackTrace()
                }
            }

            SuccessState(product)
        } else {
            ErrorState(
                response.message ?: "Error in create product from server", ErrorSource.NETWORK,
                response.cause
            )
        }
    }

    /**
     * Follows the same server-then-local order as createProduct, but sends no unit feedback.
     */
    suspend fun patchProduct(productCreationBody: ProductBody, productId: UniqueId): ReportResponse {
        val response = remoteDataSource.patchProduct(productId.toHexString(), productCreationBody)
        return if (response is SuccessResult) {
            val product = response.data ?: return ErrorState(
                "server returned nothing(product) to save in db!",
                ErrorSource.DATABASE
            )

            localDataSource.saveProduct(product)

            SuccessState(product)
        } else {
            // The fallback message is the same as in createProduct.
            ErrorState(
                response.message ?: "Error in create product from server", ErrorSource.NETWORK,
                response.cause
            )
        }
    }

    suspend fun deleteProduct(productId: UniqueId): ReportResponse {
        val response = remoteDataSource.deleteProduct(productId.toHexString())
        return if (response is SuccessResult) {
            val product = response.data ?: return ErrorState(
                "server returned nothing(product) to save in db!",
                ErrorSource.DATABASE
            )

            // Removal uses the product object returned by the server, not the id argument.
            localDataSource.deleteProduct(product)
            SuccessState(product)
        } else {
            ErrorState(
                response.message ?: "Error in delete product from server", ErrorSource.NETWORK,
                response.cause
            )
        }
    }

    /**
     * The methods from here to getProductFlow forward to the local source unchanged, so their
     * return types and threading follow ProductLocalDataSource.
     */
    fun getProductWithSellPrice(productId: UniqueId) = localDataSource.getProductWithSellPrice(productId)

    suspend fun getProductStockCount(query: SQLiteQuery) = localDataSource.getProductStockCount(query)

    fun getAllProductsCount() = localDataSource.getAllProductCount()

    suspend fun getProducts(query: SQLiteQuery) = localDataSource.getProducts(query)

    fun getProductsCountFlow(query: SQLiteQuery) = localDataSource.getProductsCountFlow(query)

    suspend fun getProductCategoriesDistinct() = localDataSource.getProductCategoriesDistinct()

    fun getProductCategoriesLive() = localDataSource.getProductCategoriesLive()

    /**
     * Builds its own count query instead of taking one from the caller. A null filterAndSortState
     * becomes two empty lists, and isCountQuery is set to true. The type of the returned flow is
     * whatever productsRecordCount on the local source emits.
     */
    fun productsRecordCount(
        productId: String,
        filterAndSortState: Pair<List<SealedColumns>, List<SealedSorts>>?,
        dateRange: SealedLocalDateRange?,
        searchText: String? = null,
        from: String = TAG
    ): Flow<*> {
        val query = RoomProductRecordsQueryBuilder().buildProductQuery(
            productId,
            filterAndSortState ?: Pair(emptyList(), emptyList()),
            dateRange,
            searchText,
            previousRecordId = "",
            previousDate = "",
            isCountQuery = true,
            from = from
        )
        return localDataSource.productsRecordCount(query)
    }

    /**
     * The lambda is a factory that Pager calls for each new PagingSource, for example after
     * invalidation. It must therefore return a fresh source each time, and the query object is
     * reused across those calls.
     */
    fun getProductRecordsWithOrderAndBillPaged(query: SQLiteQuery) =
        Pager(PagingConfig(pageSize = 20)) { localDataSource.getProductRecordsPaged(query) }.flow

    fun getPagedProductsWithQueryFilterAndSortFlow(query: SQLiteQuery) =
        Pager(PagingConfig(pageSize = 20)) { localDataSource.getPagedProductsWithQueryFilterAndSortFlow(query) }.flow

    fun getProduct(productId: String) = localDataSource.getProductById(productId)

    fun getProductFlow(productId: String) = localDataSource.getProductByIdFlow(productId)

    fun getProductRecord(recordId: UniqueId) = localDataSource.getProductRecordFlow(recordId)

    /**
     * Returns the stock and the last buy and sell price of the product
     */
    suspend fun getProductLastPrice(
        productId: UniqueId
    ): ProductLastPrice {
        return localDataSource.getProductLastPrice(productId)
    }

    /**
     * The id string is converted with toOId. A null filter passes "0" as the created-after value
     * instead of calling createdAfter().
     */
    fun getProductStockSummary(productId: String, filter: FragmentStoryViewComponent?) =
        localDataSource.getProductStockSummary(productId.toOId(), filter?.createdAfter() ?: "0")

    /**
     * Applies the same null-filter default of "0" as getProductStockSummary, with no product
     * restriction.
     */
    fun getInventorySummary(filter: FragmentStoryViewComponent?) =
        localDataSource.getInventorySummary(filter?.createdAfter() ?: "0")

    suspend fun getInvoiceItems(billId: UniqueId): List<InvoiceItem> {
        // Each local row becomes an InvoiceItem built from its record id, the record's product id
        // and the row's own quantity field. An empty local result yields an empty list.
        return localDataSource.getInvoiceItems(billId).map {
            InvoiceItem(
                it.record.id(), it.record.productId(), it.quantity
            )
        }
    }

    /**
     * Forwards to the local source without touching the server.
     */
    fun getCountProductRecordsWithOrder(productId: UniqueId) = localDataSource.getCountProductRecordsWithOrder(productId)
}
