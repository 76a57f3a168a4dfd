/*
 * Sits between a local store of bills, invoices, notes and bank SMS records and a remote bill API.
 * Reads, counts and paging go straight to the local data source; some are wrapped in Paging
 * `Pager` flows, and some first build a raw SQL query with the Room query builders. Creating,
 * updating or deleting a bill, invoice or note sends a server request first. The local database
 * changes only after the server replies with data, either by inserting the returned bill or by
 * handing a change set to the `ApiChangesApplier`. Callers get an `ActionResult`: a
 * `SuccessResult`, or an `ErrorResult` tagged with the NETWORK, DATABASE or SYNC source that
 * failed.
 */
package net.galrevo.booking.repositories

import android.content.Context

import androidx.paging.Pager
import androidx.sqlite.db.SimpleSQLiteQuery

import javax.inject.Inject

import net.galrevo.booking.RoomDatabases.RoomBillListQueryBuilder
import net.galrevo.booking.RoomDatabases.RoomBillsQueryBuilder
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import net.galrevo.booking.server.toRepositoryResult
import net.galrevo.booking.server.ApiChangesApplier
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

import unnamed.CreateBillRequestBody
import unnamed.BillDto
import net.galrevo.booking.entities.bill.BillEntity
import org.bson.types.ObjectId
import unnamed.BillHolder
import unnamed.BillItem
import unnamed.ErrorResult
import unnamed.ErrorSource
import unnamed.BankSmsEntity
import unnamed.SuccessResult
import unnamed.ActionResult
import unnamed.ApiChangesResponseDto
import unnamed.BillWithChequeInfo
import unnamed.CreateNoteBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import unnamed.BankTransactionBillView
import androidx.paging.PagingData
import androidx.paging.PagingConfig
import unnamed.toBillEntity
import unnamed.JsonPayload
import unnamed.SmsBillInvoiceRequestBody
import unnamed.BillRepository
import unnamed.PictureDownloadError
import unnamed.CreateInvoiceRequestBody
import unnamed.ApiResult
import unnamed.PhotoLinkBody
import unnamed.ChequeRecord
import net.galrevo.booking.entities.UpdateNoteBody

/**
 * Built by constructor injection. `remoteDataSource` is public, and its `connectionManager` and
 * `safeApiCall` are used throughout to gate and wrap server calls.
 */
class BillInvNoteRepository @Inject constructor(
    private val localDataSource: BillInvNoteLocalDataSource,
    val remoteDataSource: BillRepository,
    private val rowChangesApplier: ApiChangesApplier,
) {

    suspend fun getLastInvoiceNumber(): Long {
        return localDataSource.getLastInvoiceNumber()
    }

    /*
    * ---------------
    * Insert Section
    * ---------------
    * */

    suspend fun saveBillInSms(smsItem: BankSmsEntity) {
        localDataSource.saveBillInSms(smsItem)
    }

    suspend fun saveSmsItemsInDb(newItems: List<BankSmsEntity>) {
        localDataSource.saveSmsItemsInDb(newItems)
    }

    /*
    * ---------------
    * Read Section
    * ---------------
    * */
    suspend fun getPartnerBillsBalance(partnerId: String, currentBillTime: String): Long {
        return localDataSource.getPartnerBillsBalance(partnerId, currentBillTime)
    }

    /** The local PDF report's rows: a partner's bills in a range of ISO times, oldest first. */
    suspend fun getPartnerBillsBetween(partnerId: String, startDate: String, endDate: String): List<BillEntity> =
        localDataSource.getPartnerBillsBetween(partnerId, startDate, endDate)

    suspend fun getInsertedSmsIds(): List<String> {
        return localDataSource.getInsertedSmsIds()
    }

    suspend fun getSettledBill(partnerId: String): BillEntity? {
        return localDataSource.getSettledBill(partnerId)
    }

    /**
     * Loads 20 records per page after a first load of 60 (`pageSize * 3`). The Pager calls the
     * factory lambda for each new paging source, so every invalidation re-runs the query with the
     * same search and bank list.
     */
    fun getSmsPagingData(search: String, banksName: List<String>): Flow<PagingData<ChequeRecord>> {
        val pageSize = 20
        val pagingConfig = PagingConfig(
            pageSize = pageSize ,
            initialLoadSize = pageSize * 3
        )

        // An empty bank list means "all banks" and picks the unfiltered source; any non-empty list
        // filters by those bank names.
        return if (banksName.isEmpty()) {
            Pager(
                config = pagingConfig,
                pagingSourceFactory = { localDataSource.getSmsPagingSource(search) }
            ).flow
        } else {
            Pager(
                config = pagingConfig,
                pagingSourceFactory = { localDataSource.getSmsPagingSourceWithBankFilter(search, banksName = banksName) }
            ).flow
        }
    }

    fun isRegisteredAndHasBills(partnerId: ObjectId): Flow<Boolean> {
        return localDataSource.isRegisteredAndHasBills(partnerId)
    }

    fun getSmsBanksNameFlow(): Flow<List<String>> {
        return localDataSource.getSmsBanksNameFlow()
    }

    fun getSmsSizeFlow(
        search: String,
        banksFilter: List<String>
    ): Flow<Int> {

        // Uses the same empty-list rule as `getSmsPagingData`, so the count matches the list shown
        // for the same search and filter.
        return if (banksFilter.isEmpty()) {
            localDataSource.getSmsSizeNoFilterFlow(search)
        } else {
            localDataSource.getSmsSizeFlow(search, banksName = banksFilter)
        }

    }

    /*
     * ---------------
     * Flow Read Section
     * ---------------
     * */

    fun partnerBillsCount(
        partnerId: String,
        filterAndSortState: Pair<List<SealedFilter>, List<SealedFilter>>?,
        dateRange: SealedLocalDateRange?,
        searchText: String? = null,
        from: String = TAG,
    ): Flow<Int> {
        // A null `filterAndSortState` becomes a pair of empty lists. Empty `limit` and `offset`
        // with `asResultCount = true` ask the builder for a query whose result `getBookBillCount`
        // reads as one count.
        val partnerQueries = RoomBillsQueryBuilder()
        val query =
            partnerQueries.buildCustomerQuery(
                partnerId = partnerId,
                searchText = searchText,
                filterAndSortState = filterAndSortState
                    ?: Pair(listOf(), listOf()),
                dateRange = dateRange,
                limit = "",
                offset = "",
                asResultCount = true,
            )
        return localDataSource.getBookBillCount(query)
    }

    fun bookBillsCount(
        bookId: String,
        filterAndSortState: Pair<List<SealedFilter>, List<SealedFilter>>?,
        dateRange: SealedLocalDateRange?,
        searchText: String? = null,
        from: String = TAG,
    ): Flow<Int> {
        // Same count pattern as `partnerBillsCount`, but scoped to a book id. `from` is passed on
        // to the builder, and its default is `TAG`.
        val query = RoomBillListQueryBuilder().buildBillListQuery(
            activeBookId = bookId,
            searchText = searchText,
            filterAndSortState = filterAndSortState ?: Pair(listOf(), listOf()),
            dateRange = dateRange,
            limit = "",
            offset = "",
            asResultCount = true,
            from = from
        )
        return localDataSource.getBookBillCount(query)
    }

    /**
     * Plain local read: the returned `Long` comes from the local data source without touching the
     * server.
     */
    suspend fun getPartnerBalance(partnerId: String): Long = localDataSource.getPartnerBalance(partnerId)

    suspend fun partnerBillsTotalCount(
        partnerId: String,
    ): Int {
        return localDataSource.partnerBillsTotalCount(partnerId)
    }

    /**
     * Takes a prebuilt query and returns one page as a list rather than as a paging flow.
     */
    suspend fun getJumpedBillWithBankNameTransactionTypePaged(
        query: SimpleSQLiteQuery,
    ): List<BillItem> {
        return localDataSource.getJumpedBillWithBankNameTransactionTypePaged(query)
    }

    suspend fun getBillPartnerPairPaged(
        query: SimpleSQLiteQuery,
    ): List<BillHolder> {
        return localDataSource.getBillPartnerPairPaged(query)
    }

    /*
     * online creation section
     * */
    suspend fun fetchPutPreSignedUrl(): ActionResult<*> {
        // When offline, the server is never called. The result is a JsonPayload rather than a PictureDownloadError, so it
        // takes the else branch below and is reported as a NETWORK error.
        val preSignedUrlResult = if (!remoteDataSource.connectionManager.isConnected()) {
            JsonPayload(null, "No_internet_connection", null)
        } else {
            remoteDataSource.safeApiCall {
                remoteDataSource.fetchPutPreSignedUrl()
            }
        }
        // A `PictureDownloadError` that carries a `PhotoLinkBody` becomes a success. If it carries
        // null data, the result is a DATABASE error. Any other result, including the offline
        // payload, becomes a NETWORK error that keeps the server's message and json.
        return when (preSignedUrlResult) {
            is PictureDownloadError<PhotoLinkBody?> -> preSignedUrlResult.data?.let {
                SuccessResult(it)
            } ?: ErrorResult(
                message = "server returned nothing to save in db!",
                source = ErrorSource.DATABASE,
                json = null
            )

            else -> ErrorResult(
                message = preSignedUrlResult.message ?: "Error in fetchPutPreSignedUrl from server",
                source = ErrorSource.NETWORK,
                json = preSignedUrlResult.json
            )
        }
    }

    suspend fun deleteBill(
        billId: String,
    ): ActionResult<*> {

        // No local row is removed here. The bill disappears locally only through the changes the
        // server returns, which `callApiWithApplyChanges` applies.
        return callApiWithApplyChanges(
            apiCall = {
                remoteDataSource.deleteBill(billId)
            },
            extractChanges = { it.changes },
            errorTitle = "deleteBill",
        )
    }

    suspend fun deleteInvoice(
        billId: String,
    ): ActionResult<*> {

        return callApiWithApplyChanges(
            apiCall = {
                remoteDataSource.deleteInvoice(billId)
            },
            extractChanges = { it.changes },
            errorTitle = "deleteInvoice",
        )
    }

    suspend fun createNote(
        createNoteBody: CreateNoteBody,
    ): ActionResult<*> {
        // Offline, a `JsonPayload` with message "No_internet_connection" stands in for the server
        // reply, so the `else` branch below reports it as a NETWORK error with that message.
        val apiResult = if (!remoteDataSource.connectionManager.isConnected()) {
            JsonPayload(null, "No_internet_connection", null)
        } else {
            remoteDataSource.safeApiCall { remoteDataSource.createNote(createNoteBody) }
        }
        // The `<BillDto?>` type argument is erased at runtime, so this branch checks only the
        // `PictureDownloadError` class.
        when (apiResult) {
            is PictureDownloadError<BillDto?> -> apiResult.data?.let {
                // The bill returned by the server is written locally before success is returned,
                // so local queries show the new note without waiting for a sync.
                localDataSource.insertSingleBillSuspend(it.toBillEntity())
                return SuccessResult(it)
            } ?: return ErrorResult(
                message = "server returned nothing to save in db!",
                source = ErrorSource.DATABASE,
                json = null
            )
            else -> return ErrorResult(
                message = apiResult.message ?: "Error in createNote from server",
                source = ErrorSource.NETWORK,
                json = apiResult.json
            )
        }
    }

    suspend fun updateNote(
        updateNoteBody: UpdateNoteBody,
    ): ActionResult<*> {
        val apiResult = if (!remoteDataSource.connectionManager.isConnected()) {
            JsonPayload(null, "No_internet_connection", null)
        } else {
            remoteDataSource.safeApiCall { remoteDataSource.updateNote(updateNoteBody) }
        }
        when (apiResult) {
            is PictureDownloadError<BillDto?> -> apiResult.data?.let {
                localDataSource.insertSingleBillSuspend(it.toBillEntity())
                return SuccessResult(it)
            } ?: return ErrorResult(
                message = "server returned nothing to save in db!",
                source = ErrorSource.DATABASE,
                json = null
            )
            else -> return ErrorResult(
                message = apiResult.message ?: "Error in updateNote from server",
                source = ErrorSource.NETWORK,
                json = apiResult.json
            )
        }
    }

    suspend fun createEasyBill(
        createBillRequestBody: CreateBillRequestBody,
        report: String,
    ): ActionResult<*> {
        // The `report` string goes to the server with the request body. Only the `changes` field
        // of the reply is applied locally.
        return callApiWithApplyChanges(
            apiCall = {
                remoteDataSource.createEasyBill(createBillRequestBody, report)
            },
            extractChanges = { it.changes },
            errorTitle = "createEasyBill",
        )
    }

    /**
     * Compares the local bill count against a limit read from shared preferences. For example,
     * with a limit of 50, a count of 50 gives false and 51 gives true.
     */
    suspend fun canDodgeTheMarket(context: Context): Boolean {
        val minLimit = SharedPreferencesSettingFile.getMinBillLimit(context)
        // A limit of 0 short-circuits to false without querying the database.
        if (minLimit == 0)
            return false
        return localDataSource.getBillsCount() > minLimit
    }

    suspend fun createEasyInvoice(invoiceRequestBody: CreateInvoiceRequestBody): ActionResult<*> {
        return callApiWithApplyChanges(
            apiCall = {
                remoteDataSource.createEasyInvoice(invoiceRequestBody)
            },
            extractChanges = { it.changes },
            errorTitle = "createEasyInvoice",
        )
    }

    suspend fun updateEasyInvoice(
        billId: String,
        invoiceRequestBody: CreateInvoiceRequestBody,
    ): ActionResult<*> {
        // Updates are addressed by the string bill id. The server's change set, not the request
        // body, decides what changes locally.
        return callApiWithApplyChanges(
            apiCall = {
                remoteDataSource.updateEasyInvoice(billId, invoiceRequestBody)
            },
            extractChanges = { it.changes },
            errorTitle = "updateEasyInvoice",
        )
    }

    suspend fun updateEasyBill(
        billId: ObjectId,
        createBillRequestBody: CreateBillRequestBody,
    ): ActionResult<*> {
        // Unlike `updateEasyInvoice`, this takes the bill id as an `ObjectId` and passes it to the
        // remote call unchanged.
        return callApiWithApplyChanges(
            apiCall = {
                remoteDataSource.updateEasyBill(billId, createBillRequestBody)
            },
            extractChanges = { it.changes },
            errorTitle = "updateEasyBill",
        )
    }

    suspend fun sendSmsRequest(billId: String): ActionResult<*> {
        val usb = SmsBillInvoiceRequestBody(billId)
        val apiResult =
            if (remoteDataSource.connectionManager.isConnected()) {
                remoteDataSource.safeApiCall { remoteDataSource.sendSmsRequest(usb) }
            } else {
                JsonPayload<Unit>(null, "No_internet_connection", null)
            }
        return apiResult.toRepositoryResult()
    }

    suspend fun getBillWithChequeInfo(billId: String): BillWithChequeInfo? {
        return localDataSource.getBillWithCheque(billId)
    }

    /**
     * Returns whatever the local data source gives for the query, without the `Pager` wrapping
     * that `getBillWithBankNameTransactionTypePaging` adds.
     */
    fun getBillWithBankNameTransactionTypeRoomPaging(query: SimpleSQLiteQuery) =
        localDataSource.getBillWithBankNameTransactionTypeRoomPaging(query)

    suspend fun getBankTransactionBillForView(
        billId: String,
        partnerId: String,
        isArchived: Boolean,
    ): BankTransactionBillView? {
        return localDataSource.getBankTransactionBillForView(billId, partnerId, isArchived)
    }

    // Calls the server, then applies the returned row changes to the local database.
    suspend fun <T> callApiWithApplyChanges(
        apiCall: suspend () -> ApiResult<T>,
        extractChanges: (T) -> ApiChangesResponseDto?,
        errorTitle: String = "",
    ): ActionResult<*> {
        // `apiCall` is invoked as given, with no connectivity check or `safeApiCall` wrapper added
        // here. Callers pass a bare remote method, so any such handling rests on that method.
        when (val apiResult = apiCall()) {
            is PictureDownloadError -> {
                val apiResponses = apiResult.data
                if (apiResponses != null) {
                    val changes = extractChanges(apiResponses)
                    // `extractChanges` may return null, and that null is passed to `applyChanges`
                    // as is. The applier's boolean alone decides between `SuccessResult` and a
                    // SYNC error.
                    val applyIsSuccessful = rowChangesApplier.applyChanges(changes)
                    return if (applyIsSuccessful)
                        // The success result wraps the whole server response, not just the
                        // extracted changes.
                        SuccessResult(apiResponses)
                    else
                        ErrorResult(
                            message = "Error in $errorTitle from Sync",
                            source = ErrorSource.SYNC,
                            json = null
                        )
                } else {
                    // A recognised result with null data yields a DATABASE error, even though the
                    // request itself reached the server.
                    return ErrorResult(
                        message = "Server returned nothing to save in DB!",
                        source = ErrorSource.DATABASE,
                        json = null
                    )
                }
            }
            else -> {
                // Any other result type is a NETWORK error. The server message is preferred, and
                // `errorTitle` only fills the fallback text, e.g. "Error in deleteBill from
                // server".
                return ErrorResult(
                    message = apiResult.message ?: "Error in $errorTitle from server",
                    source = ErrorSource.NETWORK,
                    json = apiResult.json
                )
            }
        }
    }

    /**
     * Pages of 20 with a first load of 60. Placeholders are enabled, so the list can reserve slots
     * for rows not yet loaded.
     */
    fun getBillWithBankNameTransactionTypePaging(query: SimpleSQLiteQuery) =
        Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = true,
                initialLoadSize = 20 * 3
            ),
            pagingSourceFactory = {
                localDataSource.getBillWithBankNameTransactionTypePaging(query)
            }
        ).flow

    /**
     * Counts go through the same `getBookBillCount` used for partner and book counts, so the
     * caller's query must select a single count.
     */
    fun getBillWithBankNameTransactionTypeCount(query: SimpleSQLiteQuery): Flow<Int> {
        return localDataSource.getBookBillCount(query)
    }

    suspend fun getBillWithBankNameTransactionTypePaged(query: SimpleSQLiteQuery): List<BillItem> {
        return localDataSource.getBillWithBankNameTransactionTypePaged(query)
    }
    /**
     * Used as the default value of `from` in the count methods above.
     */
    private val TAG: String = "BillInvNoteRepository"

    /**
     * The same total that `canDodgeTheMarket` compares against the preference limit.
     */
    suspend fun getBillsCount(): Int = localDataSource.getBillsCount()

    /**
     * How many invoices the local database holds (deleted ones left out): all of them when sign is
     * null, else those whose credit has that sign (-1 sales, 1 purchases).
     */
    suspend fun getInvoicesCount(sign: Long?): Int =
        localDataSource.getBookBillCount(
            SimpleSQLiteQuery(
                "select count(*) from bill where bill.deleted = 0 and bill.type = ? and (? = 0 or bill.credit * ? > 0)",
                arrayOf<Any?>("invoice", sign ?: 0L, sign ?: 0L)
            )
        ).first()
}
