package net.galrevo.booking.ui.sharedcheque.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.RoomDatabases.QueryParamsBuilder
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SealedDueDateRange
import net.galrevo.booking.RoomDatabases.SealedIssueDateRange
import net.galrevo.booking.server.PromptDialogHolder
import net.galrevo.booking.server.pagingsourcenet.PagingSourceSharedCheque
import net.galrevo.booking.ui.adapter.AdapterPagingSharedCheque
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.ActionResult
import unnamed.SharedChequeRepository
import unnamed.SharedChequeDeepLinkState
import unnamed.SharedChequeItem
import unnamed.SharedChequeWidgetSummary
import unnamed.ViewModelBase
import androidx.lifecycle.MutableLiveData as Mutex

class ViewModelSharedChequesList @Inject constructor(
    private val appRepository: AppRepository,
    val sharedChequeRepository: SharedChequeRepository,
    val errorResponseHandlerBuilder: PromptDialogHolder
) : ViewModelBase() {

    val repository: AppRepository
        get() = appRepository

    val errorBuilder: PromptDialogHolder
        get() = errorResponseHandlerBuilder

    val summaryResponseLiveData = Mutex<Any?>()

    // total count of cheques matching the current filter.
    val totalCountLiveData = Mutex<Int?>()

    /**
     * Reading this before updateSharedCheuqeWidgetSummary has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedChequeWidgetSummary: SharedChequeWidgetSummary

    // live data to hold the current sorted filter ..
    val filterCurrentState =
        Mutex(Pair(ArrayList<SealedFilter>(), ArrayList<SealedFilter>()))

    // live data to hold the current selected dates range ..
    val filterCurrentIssueDateRangeState = Mutex<SealedIssueDateRange?>(null)

    // live data to hold the current selected dates range ..
    val filterCurrentDueDateRangeState = Mutex<SealedDueDateRange?>(null)

    // live data to hold the current SearchText state ..
    val currentSearchText = Mutex("")

    // boolean to check if search is activated or not.
    private var isSearchEnabled = Mutex(false)


    // check if search is opened or not.
    val isSearchActivated: Mutex<Boolean>
        get() = isSearchEnabled


    /**
     * Starts with no summary and no pending cheque id, so openChequeDetailsFromDeepLink first
     * emits null.
     */
    val viewChequeDeepLinkStateFlow = MutableStateFlow(SharedChequeDeepLinkState(null, null))

    /**
     * Activates the search UI by setting [isSearchEnabled] to `true`.
     */
    fun activateSearch() { isSearchEnabled.postValue(true) }

    /**
     * Deactivates the search UI by setting [isSearchEnabled] to `false`.
     */
    fun deactivateSearch() { isSearchEnabled.postValue(false) }

    /**
     * Retrieves a paginated stream of shared cheques, filtered and sorted based on
     * the provided criteria, and updates the given adapter with the results.
     *
     * This method builds a query, pages the data from the repository, and submits
     * the paged data to the provided adapter.
     *
     * @param adapter The paging adapter for displaying the shared cheques.
     * @param filterAndSortState Optional sorting and filtering state.
     * @param issueDateRange Optional issue date range to filter cheques.
     * @param dueDateRange Optional due date range to filter cheques.
     * @param searchText Optional text for searching cheques.
     * @return A [Job] representing the ongoing paging data loading process.
     */
    fun filterSharedChequesList(
        adapter: AdapterPagingSharedCheque,
        filterAndSortState: Pair<List<SealedFilter>?, List<SealedFilter>?>? = null,
        issueDateRange: SealedIssueDateRange? = null,
        dueDateRange: SealedDueDateRange? = null,
        searchText: String? = null
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        // The query is built from the same parameters as getSummary, so the list and the summary
        // describe the same set of cheques.
        val qq = QueryParamsBuilder(
            filterAndSortState,
            issueDateRange,
            dueDateRange,
            searchText,
        ).buildBillsQuery()

        qq.toString()

        // the paging source reports the total count of matching cheques.
        val onTotalCount: (Int) -> Unit = { count -> totalCountLiveData.postValue(count) }

        // initialLoadSize defaults to three pages in Paging, so the first load is a single page of
        // 30 here, not 90.
        val config = PagingConfig(
            pageSize = 30,
            initialLoadSize = 30
        )

        // Each call builds a new Pager, and the returned Job keeps collecting until cancelled.
        // Cancel the Job of the previous call before filtering again, or two collectors submit to
        // the same adapter.
        Pager(
            config = config,
            pagingSourceFactory = { PagingSourceSharedCheque(sharedChequeRepository, qq, onTotalCount) }
        ).flow
            .cachedIn(viewModelScope)
            .map { filteredSharedCheques ->
                // Conversion: Convert PagingData<SharedCheque> to PagingData<DataItem>
                filteredSharedCheques.map { sharedCheque -> SharedChequeItem(sharedCheque) }
            }
            .collectLatest { pagingData ->
                // Submit converted data to the adapter.
                adapter.submitData(pagingData)
            }
    }

    /**
     * Runs on the caller's dispatcher and returns whatever the repository gives back for this key,
     * null included.
     */
    suspend fun getSharedChequeDetails(chequeId: String): ActionResult<*>? {
        return sharedChequeRepository.fetchByKey(chequeId) as ActionResult<*>?
    }

    /**
     * Fetches a summary list of shared cheques based on the provided filters, sorting, and search criteria.
     *
     * @param filterAndSortState Optional filter and sort parameters (a pair of filter and sort lists).
     * @param issueDateRange Optional range of issue dates to filter cheques.
     * @param dueDateRange Optional range of due dates to filter cheques.
     * @param searchText Optional search string to filter cheques by text.
     * @return A [Job] representing the launched coroutine.
     */
    fun getSummary(
        filterAndSortState: Pair<List<SealedFilter>?, List<SealedFilter>?>? = null,
        issueDateRange: SealedIssueDateRange? = null,
        dueDateRange: SealedDueDateRange? = null,
        searchText: String? = null
    ): Job = viewModelScope.launch(Dispatchers.IO) {

        // generate query parameters.
        val query = QueryParamsBuilder(
            filterAndSortState,
            issueDateRange,
            dueDateRange,
            searchText
        ).buildBillsQuery()

        summaryResponseLiveData.postValue(sharedChequeRepository.postRequestLogged(query))
    }


    /**
     * Each call returns a new LiveData that collects only while it has active observers. Summary
     * updates also change the state, so the same cheque id can be emitted again when only the
     * summary changed.
     */
    fun openChequeDetailsFromDeepLink(): LiveData<String?> {
        return viewChequeDeepLinkStateFlow
            .map {
                it.chequeId
            }
            .flowOn(Dispatchers.IO)
            .asLiveData()
    }

    /**
     * Keeps the current summary. Passing null clears the pending cheque id.
     */
    fun setChequeIdToOpen(chequeId: String?) {
        viewChequeDeepLinkStateFlow.update {
            SharedChequeDeepLinkState(
                summary = it.summary,
                chequeId = chequeId
            )
        }
    }
    /**
     * Updates the current summary widget data with new summary information.
     *
     * This function stores the given [summary] in the [sharedChequeWidgetSummary] property
     * and publishes it through [viewChequeDeepLinkStateFlow], keeping the cheque id
     * that is already pending there.
     *
     * @param summary A [SharedChequeWidgetSummary] instance containing new data
     *                for the widget's summary section.
     */
    fun updateSharedCheuqeWidgetSummary(summary: SharedChequeWidgetSummary) {
        // update the summary.
        sharedChequeWidgetSummary = summary
        // update summary, the pending chequeId stays as it is.
        viewChequeDeepLinkStateFlow.update {
            // The pending cheque id is copied from the current state so that a summary refresh
            // does not drop a deep link that has not been opened yet.
            SharedChequeDeepLinkState(
                summary = summary,
                chequeId = it.chequeId
            )
        }
    }


    /**
     * The caller gets only the Job, so the repository result is not reported back here.
     */
    fun visitChequesList(): Job = viewModelScope.launch(Dispatchers.IO) {
        sharedChequeRepository.fetchCurrent()
    }
}
