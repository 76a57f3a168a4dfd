/*
 * Keeps a local product store in step with the server, and serves reads from that store alone.
 * Most write methods call remoteSource first. When the result is a PictureDownloadError, they
 * insert its data into localSource and return it as a SuccessResult; if that data is null, they
 * return a DATABASE ErrorResult and store nothing. Every other result becomes a NETWORK
 * ErrorResult with the server message, or a fixed text, plus its json. Reads return plain lists,
 * Flows or Paging sources straight from localSource, built from SimpleSQLiteQuery objects that
 * callers assemble.
 */
package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.sqlite.db.SimpleSQLiteQuery
import kotlinx.coroutines.flow.Flow
import net.galrevo.booking.repositories.ProductLocalDataSource
import net.galrevo.booking.repositories.ProductRemoteDataSource
import net.galrevo.booking.server.SyncManager
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.general.toOId
import org.bson.types.ObjectId as OId

/**
 * localSource is public, so callers can query the local store directly without going through this
 * class.
 */
class ProductRepository(
    private val remoteSource: ProductRemoteDataSource,
    val localSource: ProductLocalDataSource,
    private val syncManager: SyncManager,
) {

    /**
     * Sends the new record to the server, and only after the server returns it inserts that record
     * locally; an error result never touches the local store.
     */
    suspend fun createProductRecordAndSave(
        body: ProductRecordCreationBody
    ): ActionResult<ProductRecord> {
        val result = remoteSource.createProductRecord(
            body
        )
        when (result) {
            is PictureDownloadError -> {

                // When data is null, the elvis branch returns early; otherwise also hands back the
                // inserted value and control falls through to the success return.
                result.data?.also { productRecordFromServer ->
                    localSource.insertProductRecord(productRecordFromServer)
                } ?: return ErrorResult(
                    message = "server returned nothing(productRecord) to save in db!",
                    source = ErrorSource.DATABASE,
                )

                return SuccessResult(result.data)
            }

            else -> {

                return ErrorResult(
                    message = result.message ?: "Error in create productRecord from server",
                    source = ErrorSource.NETWORK,
                    json = result.json
                )
            }

        }


    }

    // Returns the bookmark state of the product after the request
    suspend fun setBookmark(
        productId: OId,
        setAsBookmark: Boolean
    ): Boolean {

        // Each branch turns the outcome into a state: bookmarking reports true only for a
        // PictureDownloadError result, and unbookmarking reports false only for one, so any other
        // result yields the opposite value. For example, an unbookmark that gets any other result
        // returns true.
        return if (setAsBookmark) {
            remoteSource.bookmarkProduct(productId)
                .let { result ->
                    return@let if (result is PictureDownloadError) true
                    else false
                }
        } else {
            remoteSource.unBookmarkProduct(productId)
                .let { result ->
                    return@let if (result is PictureDownloadError) false
                    else true
                }
        }


    }

    /**
     * Creates the product remotely, stores it with its latest record, then sends the unit
     * predictions as feedback. The insert happens first, so a feedback failure cannot block it or
     * the SuccessResult.
     */
    suspend fun createProductAndSync(
        body: ProductCreationBody,
        humanFeedBackQueries: List<CategoryWithScoreResponse2>
    ): ActionResult<ProductWithLatestRecord> {

        val result = remoteSource.createProduct(
            body
        )

        when (result) {
            is PictureDownloadError -> {


                result.data?.also { productWithLatestRecord ->
                    localSource.insertProductWithLatestRecord(productWithLatestRecord)
                    // Feedback is best effort: any Throwable from it, cancellation included, is
                    // swallowed, and it is printed only when DevelopMentUtils.isDebug() is true.
                    try {
                        // An empty prediction list skips the feedback call.
                        if (humanFeedBackQueries.isNotEmpty()) {
                            remoteSource.sendHumanFeedbackToServer(
                                productName = productWithLatestRecord.name,
                                productUnit = productWithLatestRecord.unit,
                                unitPredictions = humanFeedBackQueries
                            )
                        }

                    } catch (e: Throwable) {
                        if (DevelopMentUtils.isDebug()) e.printStackTrace()
                    }
                } ?: return ErrorResult(
                    message = "server returned nothing(product) to save in db!",
                    source = ErrorSource.DATABASE,
                )

                return SuccessResult(result.data)
            }

            else -> {

                return ErrorResult(
                    message = result.message ?: "Error in create product from server",
                    source = ErrorSource.NETWORK,
                    json = result.json
                )
            }

        }


    }


    /**
     * The server's copy of the deleted product is inserted rather than removed, so the local row
     * takes whatever state the server returned for it.
     */
    suspend fun deleteProduct(
        productId: OId
    ): ActionResult<ProductDto> {

        val result = remoteSource.deleteProduct(
            productId.toHexString()
        )

        when (result) {
            is PictureDownloadError -> {


                result.data?.also { productFromServer ->
                    localSource.insertProduct(productFromServer)
                } ?: return ErrorResult(
                    message = "server returned nothing(product) to save in db!",
                    source = ErrorSource.DATABASE,
                )

                return SuccessResult(result.data)
            }

            else -> {

                return ErrorResult(
                    message = result.message ?: "Error in delete product from server",
                    source = ErrorSource.NETWORK,
                    json = result.json
                )
            }

        }


    }


    /** The product the server returns as restored replaces the local copy; nothing is stored on failure. */
    suspend fun restoreProduct(productId: String) {
        remoteSource.restoreProduct(productId).body()?.let { localSource.insertProduct(it) }
    }

    /**
     * As in deleteProduct, the record returned by the server is inserted locally instead of a
     * local row being deleted.
     */
    suspend fun deleteProductRecord(
        recordId: String
    ): ActionResult<ProductRecord> {

        val result = remoteSource.deleteProductRecord(
            recordId
        )

        when (result) {
            is PictureDownloadError -> {


                result.data?.also { productRecordFromServer ->
                    localSource.insertProductRecord(productRecordFromServer)
                } ?: return ErrorResult(
                    message = "server returned nothing(productRecord) to save in db!",
                    source = ErrorSource.DATABASE,
                )

                return SuccessResult(result.data)
            }

            else -> {

                return ErrorResult(
                    message = result.message ?: "Error in delete productRecord from server",
                    source = ErrorSource.NETWORK,
                    json = result.json
                )
            }

        }


    }

    /**
     * Reads only the local store; no network call is made.
     */
    suspend fun getProductRecordsForInvoice(
        productId: OId
    ): List<ProductRecordWithProduct> {


        return localSource.getProductRecordsWithProductForInvoice(
            productId
        )
    }

    /** The invoice rows of a bill in Room, as the invoice items an invoice PDF lists. */
    suspend fun getInvoiceItems(billId: OId): List<InvoiceItem> =
        getProductRecordsForInvoice(billId).map {
            // Each record's fields are passed by position, with the product id turned into a hex
            // string, so their order must match InvoiceItem's constructor.
            InvoiceItem(it.record.productId.toHexString(), it.record.amount, it.record.unitPrice, it.record.lineNumber, it.record.discount, it.record.purchasePrice)
        }

    /**
     * The caller builds the SQL; these reads add no filtering of their own and pass the query
     * straight to the local source.
     */
    suspend fun getProductStockCount(query: SimpleSQLiteQuery) = localSource.getProductStockCount(query)

    suspend fun getProducts(query: SimpleSQLiteQuery) = localSource.getProducts(query)

    fun getProduct(productId: String) = localSource.getProduct(productId)


    fun getProductPagingFlow(
        billQuery: SimpleSQLiteQuery
    ): Flow<PagingData<ProductForProductAdapter>> {
        // The factory lambda makes a fresh PagingSource each time the Pager asks, which Paging
        // needs after every invalidation because a source cannot be reused. Each page loads 20
        // items.
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = { localSource.getPagedProductsWithQueryFilterAndSort(billQuery) },
        ).flow
    }


    /** One page source of a product's records, for the records list's Pager. */
    fun getProductRecordsPagingSource(query: SimpleSQLiteQuery) = localSource.getProductRecordsWithOrderAndBillPaged(query)

    /** The stored product with its sell price; emits again on every change of either table. */
    fun getLiveProductWithSellPrice(productId: String) = localSource.getLiveProductWithSellPrice(productId.toOId())

    fun getProductSummaryFlow(
        businessMemberId: String,
        dateFilter: DateSpan?,
        isAlly: Boolean,
        timePeriod: SummaryType,
        productIdFilter: String?,
    ): Flow<BookBalance> {


        // A null dateFilter sends the string "0" as the start date. businessMemberId goes through
        // toOId before the query, and the other arguments are passed on unchanged.
        return localSource.getProductSummary(
            productId = businessMemberId.toOId(),
            dateSpan = dateFilter?.startDate() ?: "0",
            isArchived = isAlly,
            summaryType = timePeriod,
            endDate = productIdFilter
        )
    }


    /**
     * Sends the changes for the product given by its hex id; on success, the returned product with
     * its latest record is inserted locally.
     */
    suspend fun patchProduct(
        productCreationBody: ProductCreationBody,
        productId: OId
    ): ActionResult<ProductWithLatestRecord> {

        val result = remoteSource.patchProduct(
            productId.toHexString(),
            productCreationBody
        )
        when (result) {
            is PictureDownloadError -> {


                result.data?.also { productWithLastRecord ->
                    localSource.insertProductWithLatestRecord(productWithLastRecord)
                } ?: return ErrorResult(
                    message = "server returned nothing(product) to save in db!",
                    source = ErrorSource.DATABASE,
                )

                return SuccessResult(result.data)
            }

            else -> {

                return ErrorResult(
                    message = result.message ?: "Error in create product from server",
                    source = ErrorSource.NETWORK,
                    json = result.json
                )
            }

        }


    }

    /**
     * Updates a record by its hex id. The server's updated record is inserted locally before the
     * SuccessResult is returned, and a network error leaves the local record as it was.
     */
    suspend fun updateProductRecord(
        productRecordUpdateBody: RecordUpdateBody,
        recordId: OId
    ): ActionResult<ProductRecord> {

        val result = remoteSource.updateRecord(
            recordId.toHexString(),
            productRecordUpdateBody
        )
        when (result) {
            is PictureDownloadError -> {

                result.data?.also { productRecordEntityUpdated ->
                    localSource.insertProductRecord(productRecordEntityUpdated)
                } ?: return ErrorResult(
                    message = "server returned nothing(productRecord) to save in db!",
                    source = ErrorSource.DATABASE,
                )

                return SuccessResult(result.data)
            }

            else -> {

                return ErrorResult(
                    message = result.message ?: "Error in update productRecord from server",
                    source = ErrorSource.NETWORK,
                    json = result.json
                )
            }

        }
    }
}
