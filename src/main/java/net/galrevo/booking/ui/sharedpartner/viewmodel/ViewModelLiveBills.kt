/*
 * Backs a shared partner's bill list screen. filterSharedBillsList turns filter, sort, date range
 * and search input into a QueryParams, pages bills from sharedPartnerRepository, wraps them as
 * SharedBillItem with SharedBillDateItem headers between dates, and submits the result to the
 * given adapter. sharedPartnerSummary is lateinit, so updateSharedPartnerSummary must run before
 * any list, detail, visit or unarchive call, because each of these reads the summary's ids.
 * Request results are posted to LiveData fields. A deep-link state flow pairs a bill id with the
 * summary, and openBillDetailsFromDeepLink yields the id only once both are set.
 */
package net.galrevo.booking.ui.sharedpartner.viewmodel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.RoomDatabases.RoomBillsQueryBuilder
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import net.galrevo.booking.repositories.AttachmentsRepository
import net.galrevo.booking.server.PromptDialogHolder
import net.galrevo.booking.ui.adapter.AdapterPagingSharedBills
import net.galrevo.booking.utilModule.general.replacePersianDigitsWithEnglishDigits
import net.galrevo.booking.utilModule.vo.AppRepository
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ActionResult
import unnamed.SharedBillItem
import unnamed.SharedBillDateItem
import unnamed.DeepLinkState
import unnamed.NetworkRequestHelper
import unnamed.QueryParams
import unnamed.SharedPartnerRepository
import unnamed.SharedPartnerSummary3
import unnamed.ViewModelBase

class ViewModelLiveBills @Inject constructor(
    private val appRepository: AppRepository,
    private val vitrineRepository: NetworkRequestHelper,
    val sharedPartnerRepository: SharedPartnerRepository,
    private val attachmentsRepository: AttachmentsRepository,
    val errorResponseHandlerBuilder: PromptDialogHolder,
) : ViewModelBase() {
    val repository: AppRepository
        get() = appRepository

    val errorBuilder: PromptDialogHolder
        get() = errorResponseHandlerBuilder
    /**
     * Receives fetchSummary's result from getSummary and has no value until that request finishes.
     */
    val summaryResponseLiveData = MutableLiveData<ActionResult<*>?>()
    /**
     * Reading this before updateSharedPartnerSummary throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPartnerSummary: SharedPartnerSummary3
    /**
     * Holds the selected filters and the selected sort entries, the same shape
     * filterSharedBillsList takes, and starts as two empty lists.
     */
    val filterCurrentState =
        MutableLiveData<Pair<MutableList<SealedFilter>, MutableList<Any>>>(
            Pair(mutableListOf(), mutableListOf())
        )
    /**
     * Null means no date range is chosen.
     */
    val filterCurrentDateRangeState =
        MutableLiveData<SealedLocalDateRange?>(null)


    /**
     * Private, but isSearchActivated returns the mutable object itself, so callers can still set
     * it.
     */
    private var isSearchEnabled = MutableLiveData(false)
    val currentSearchText = MutableLiveData("")

    val unArchivePartnerResponseLiveData = MutableLiveData<ActionResult<*>?>()

    fun isSearchActivated(): MutableLiveData<Boolean> {
        return isSearchEnabled
    }

    /**
     * postValue allows calls from any thread, but the value lands later on the main thread, so an
     * immediate read may still show the old one.
     */
    fun activateSearch() {
        isSearchEnabled.postValue(true)
    }

    /**
     * From Android 13 this returns true without checking anything. Below that, it is true only if
     * READ_EXTERNAL_STORAGE is granted.
     */
    fun checkPermissions(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) true
        else {
            val permission = Manifest.permission.READ_EXTERNAL_STORAGE
            val isPermissionGranted = ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
            return isPermissionGranted
        }
    }

    fun deactivateSearch() {
        isSearchEnabled.postValue(false)
    }

    fun getAttachmentsRepository(): AttachmentsRepository {
        return attachmentsRepository
    }

    /**
     * Starts with neither bill nor summary. setBillIdToOpen and updateSharedPartnerSummary each
     * fill one field.
     */
    val viewBillDeepLinkStateFlow = MutableStateFlow<DeepLinkState>(DeepLinkState(null, null))

    suspend fun fetchPhotoFileFromInternalStorage(file: File) =
        appRepository.fetchFileFromInternalStorageOrDownloadFileIfItsNotAvailable(file)


    /**
     * Requires sharedPartnerSummary. The partner's id goes as hex with the bill id, which may be
     * null.
     */
    suspend fun getSharedBillDetails(billId: String?): ActionResult<*> {
        sharedPartnerSummary.id.toHexString()
        return sharedPartnerRepository.fetchByPair(sharedPartnerSummary.id.toHexString(), billId)
    }


    /** The list job of the last filterSharedBillsList call; the next call cancels it. */
    private var billsJob: Job? = null

    /**
     * Cancelling the previous job first means only the newest query feeds the adapter.
     */
    fun filterSharedBillsList(
        adapter: AdapterPagingSharedBills, filterAndSortState: Pair<List<SealedFilter>, List<Any>>? = null,
        dateRange: SealedLocalDateRange? = null,
        searchText: String? = null,
    ): Job {
        // The returned Job keeps collecting into the adapter until the next call cancels it or
        // viewModelScope ends.
        billsJob?.cancel()
        return viewModelScope.launch(Dispatchers.IO) {

            // Collects each selected filter's correspondingQueryInDatabase.
            val subTypes = JSONArray()
            val qq = QueryParams();
            // With no sort chosen, bills come newest first by createdAt.
            qq.sortField = "createdAt"
            qq.sortOrder = "desc"

            filterAndSortState?.let { mainList ->
                mainList.first.forEach { element ->
                    subTypes.put(element.correspondingQueryInDatabase)
                }
                // Only the first entry is used as the sort. It must be both a SharedBillSort and a
                // SealedFilter, or the casts below throw ClassCastException.
                val secondKey: List<Any> = mainList.second
                if (secondKey.isNotEmpty()) {
                    qq.sortApplied = true
                    // Each branch picks the field, and the direction comes from the entry itself.
                    // For example, MOST_UNIT_PRICE sorts on absoluteCredit. An itemId matching no
                    // branch keeps createdAt desc but leaves sortApplied true.
                    when ((secondKey[0] as RoomBillsQueryBuilder.SharedBillSort).itemId) {
                        RoomBillsQueryBuilder.SharedBillSort.NEWEST.itemId -> {
                            qq.sortField = "createdAt"
                            qq.sortOrder =
                                (secondKey[0] as SealedFilter).correspondingQueryInDatabase
                        }

                        RoomBillsQueryBuilder.SharedBillSort.OLDEST.itemId -> {
                            qq.sortField = "createdAt"
                            qq.sortOrder =
                                (secondKey[0] as SealedFilter).correspondingQueryInDatabase
                        }

                        RoomBillsQueryBuilder.SharedBillSort.MOST_UNIT_PRICE.itemId -> {
                            qq.sortField = "absoluteCredit"
                            qq.sortOrder =
                                (secondKey[0] as SealedFilter).correspondingQueryInDatabase
                        }

                        RoomBillsQueryBuilder.SharedBillSort.LEAST_UNIT_PRICE.itemId -> {
                            qq.sortField = "absoluteCredit"
                            qq.sortOrder =
                                (secondKey[0] as SealedFilter).correspondingQueryInDatabase
                        }
                    }
                }
            }

            var jsonObjectQuery = JSONObject()
            if (subTypes.length() > 0) {
                // Two selected filters a and b give {"subType":{"$in":[a,b]}}.
                jsonObjectQuery.put("subType", JSONObject().put("\$in", subTypes))
            }
            // Null or blank text leaves searchText unset. Other text has Persian digits replaced
            // with English ones.
            searchText?.let { yy ->
                if (yy.isNotBlank()) {
                    qq.searchText = yy.replacePersianDigitsWithEnglishDigits()
                }
            }

            dateRange?.let {
                // Only the pair's second part, the network query, is used. The title is ignored
                // here.
                val dates = it.getCorrespondingNetworkQueryAndTitle()
                jsonObjectQuery.put("createdAt", dates.second)
            }
            // With no filters and no date range, no query is sent at all.
            if (jsonObjectQuery.length() != 0) {
                qq.query = jsonObjectQuery
            }
            qq.toString()


            // The count callback fires off the main thread, hence postValue. cachedIn(this) ties
            // the page cache to this launched job, so cancelling the job drops the cache.
            sharedPartnerRepository.getBillsAsFlow(qq, sharedPartnerSummary.id.toHexString()) { count ->
                totalCountLiveData.postValue(count)
            }
                .flow.cachedIn(
                    this,
                ).map {
                    // Each bill is wrapped as SharedBillItem before separators are added.
                    it.map { currentBill ->
                        SharedBillItem(currentBill)
                    }
                }.map { currentPagingData: PagingData<SharedBillItem> ->
                    // Date header before the first bill and wherever the date changes
                    currentPagingData.insertSeparators { before: SharedBillItem?, after: SharedBillItem? ->
                        if (before == null) {
                            // A header goes before the first bill. An empty list has no after
                            // item, so it gets no header. Dates A, A, B give header A, A, A,
                            // header B, B.
                            after?.bill?.createdAtDisplay?.let { SharedBillDateItem(it) }
                        } else if (after != null && before.bill.createdAtDisplay != after.bill.createdAtDisplay) {
                            SharedBillDateItem(after.bill.createdAtDisplay)
                        } else {
                            null
                        }
                    }
                }.collectLatest {
                    // submitData suspends while a generation is live. collectLatest cancels it
                    // when newer PagingData arrives.
                    adapter.submitData(it)
                }
        }.also { billsJob = it }

    }

    /**
     * Requires sharedPartnerSummary, whose hex id is sent.
     */
    fun visitBillList(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            visitBills()
        }
    }

    /**
     * Uses the summary's user.partnerId, not the summary id that the list calls use.
     */
    fun unArchivePartner(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            // The argument is this view model itself, whose unArchivePartnerResponseLiveData
            // receives the result.
            unArchive(viewModelScope = this@ViewModelLiveBills)
        }
    }

    /** Tells the server this partner's bill list was visited. */
    private suspend fun visitBills() =
        sharedPartnerRepository.visitBills(sharedPartnerSummary.id.toHexString())

    /** Unarchives the partner's writer; the answer goes to unArchivePartnerResponseLiveData. */
    private suspend fun unArchive(viewModelScope: ViewModelLiveBills) =
        viewModelScope.unArchivePartnerResponseLiveData.postValue(
            sharedPartnerRepository.unArchive(sharedPartnerSummary.user.partnerId.toHexString())
        )

    /** The partner's summary goes to summaryResponseLiveData (scope: the caller's, unused). */
    private suspend fun loadSummary(scope: CoroutineScope, partnerId: String) =
        summaryResponseLiveData.postValue(sharedPartnerRepository.fetchSummary(partnerId))

    /**
     * Must run before the list, detail, visit and unarchive calls. It also completes the deep-link
     * state so a pending bill id can be emitted.
     */
    fun updateSharedPartnerSummary(summary: SharedPartnerSummary3) {
        sharedPartnerSummary = summary
        viewBillDeepLinkStateFlow.update { old ->
            old.copy(summary = summary)
        }
    }


    /**
     * Takes the partner id directly, so unlike the other requests it can run before
     * updateSharedPartnerSummary.
     */
    fun getSummary(partnerId: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            loadSummary(viewModelScope, partnerId)
        }
    }

    /**
     * If a summary is already set, openBillDetailsFromDeepLink emits this id right away. Otherwise
     * it waits for the summary.
     */
    fun setBillIdToOpen(billId: String) {
        viewBillDeepLinkStateFlow.update { old ->
            old.copy(billId = billId)
        }
    }


    /**
     * Set by the count callback of each filterSharedBillsList call, and holds no value before the
     * first count.
     */
    val totalCountLiveData = MutableLiveData<Int>()

    /**
     * Re-evaluated on every deep-link state change, and asLiveData collects only while the
     * LiveData is observed.
     */
    fun openBillDetailsFromDeepLink(): LiveData<String?> =
        viewBillDeepLinkStateFlow.map { nv ->
            nv.billId
            nv.summary
            // setBillIdToOpen("x") before any summary emits null. A later
            // updateSharedPartnerSummary then emits "x".
            nv.billId?.takeIf { nv.summary != null }

        }.flowOn(Dispatchers.IO).asLiveData()


}
