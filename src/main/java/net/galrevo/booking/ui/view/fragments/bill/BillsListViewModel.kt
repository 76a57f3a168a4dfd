/*
 * ViewModel behind a book's bill list, with filter, sort, date range and search text held in
 * LiveData, a balance widget and a PDF report. Searching or filtering builds a new Pager over
 * PagingSourceBillsList, and its pages are submitted to billsAdapterPaging. Each new Pager also
 * starts a recount of matching bills into listCount. The balance is driven by a separate config
 * StateFlow that setDateSpan and setActiveBookId update. setActiveBookId must run first, because
 * filterBillsList, setBookBillsCount and downloadBookBillsReportPdf read the lateinit activeBookId
 * and throw before it is set.
 */
package net.galrevo.booking.ui.view.fragments.bill

import unnamed.formatIsoDateTime
import unnamed.startOfDay
import unnamed.toFirstDayOfMonth
import unnamed.endOfDay
import unnamed.parseDateTimeLenient

import net.galrevo.booking.repositories.BillInvNoteRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.galrevo.booking.RoomDatabases.RoomBillListQueryBuilder
import net.galrevo.booking.entities.Partner
import net.galrevo.booking.RoomDatabases.RoomBooksQueryBuilder
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import net.galrevo.booking.repositories.BookRepository
import net.galrevo.booking.ui.adapter.PagingSourceBillsList
import net.galrevo.booking.ui.view.customView.v4components.OverallStatusCustomView
import net.galrevo.booking.utilModule.general.captureBySentry
import net.galrevo.booking.utilModule.general.prepareToLoad
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import net.galrevo.booking.utilModule.vo.AppRepository
import org.bson.types.ObjectId as EntityId
import unnamed.ActionResult
import unnamed.BillReportFilter
import unnamed.BillReportRequestDto
import unnamed.FilterAfterReportClickToolTipActions
import unnamed.GetBooksBillReportPdfUseCase
import unnamed.ErrorResult
import unnamed.LoadingState
import unnamed.PagingBillsAdapter
import unnamed.BillSubType
import unnamed.PartnerRepository
import unnamed.PartnersFragmentConfig
import unnamed.RangeFilter2
import unnamed.SuccessResult
import unnamed.SummaryType
import unnamed.ViewModelBase

@HiltViewModel
class BillsListViewModel @Inject constructor(
    val billInvNoteRepository: BillInvNoteRepository,
    private val partnerRepository: PartnerRepository,
    val bookRepository: BookRepository,
    private val appRepository: AppRepository,
    val getBooksBillReportPdfUseCase: GetBooksBillReportPdfUseCase,
    val filterAfterReportClickToolTipActions: FilterAfterReportClickToolTipActions
) : ViewModelBase() {

    // how often the report filter tooltip was clicked, shared while observed
    val reportClickCount: StateFlow<Int> = filterAfterReportClickToolTipActions.clickCountFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0)


    /**
     * Starts false, and activateSearch and deactivateSearch flip it; isSearchEnabled() hands out
     * the MutableLiveData itself, so observers get every change.
     */
    private val isSearchEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    fun isSearchEnabled() = isSearchEnabled

    fun resetFilter() {
    }

    fun activateSearch() {
        isSearchEnabled.value = true
    }

    fun deactivateSearch() {
        isSearchEnabled.value = false
    }

    /**
     * Set to LoadingState(false) when a download starts and by clearReportResponse, then replaced
     * by each success or error result the use case emits.
     */
    val responseDownloadReport: MutableLiveData<ActionResult<*>?> = MutableLiveData<ActionResult<*>?>()   // response of loading book pdf report

    @JvmField
    var _activeBookName = MutableLiveData<String?>(null)

    var activeBookName: LiveData<String?> = _activeBookName

    /**
     * The sort is read from shared preferences once, during construction; the empty activeBookId
     * is replaced by setActiveBookId, and setDateSpan rewrites the date span and summary type.
     */
    private val partnersListConfig = MutableStateFlow(
        PartnersFragmentConfig(
            activeBookId = "",
            filter = emptyList(),
            sort = loadSortState()
        )
    )


    /** Balance of the active book's bills for the current date span and summary type;
     * switches to a new repository flow whenever the configuration changes.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getBillBalanceWithDateSpan() = partnersListConfig.flatMapLatest {
        // flatMapLatest drops the repository flow for the previous config as soon as
        // partnersListConfig changes, and flowOn moves that upstream work to IO; each call to this
        // method builds a new LiveData.
        bookRepository.getBillBalanceWithDateSpan(
            it.activeBookId,
            it.widgetDateSpan,
            false,
            it.widgetEndDateSpan,
            it.summaryType
        )
    }.flowOn(Dispatchers.IO)
        .asLiveData()


    /**
     * Written by searchText and read by filterBillsList, setBookBillsCount, the report request and
     * thereIsNoFilter.
     */
    val currentSearchText = MutableLiveData<String>("")

    /**
     * Each status only rewrites the date span, end span and summary type in the config, and the
     * balance flow then reloads; a null end span leaves the range open after the start.
     */
    fun setDateSpan(
        selectedDateSpanStatus: OverallStatusCustomView.DateSpanStatus,
        summaryType: SummaryType = SummaryType.BALANCE,
        startDate: String? = null,
        endDate: String? = null
    ) {
        when (selectedDateSpanStatus) {
            // For All, the start span is the literal string "0" and there is no end.
            OverallStatusCustomView.DateSpanStatus.All -> {
                partnersListConfig.update {
                    it.copy(
                        widgetDateSpan = "0",
                        widgetEndDateSpan = null,
                        summaryType = summaryType
                    )
                }
            }

            // The range runs from the start of the current day onward, with no end.
            OverallStatusCustomView.DateSpanStatus.Today -> {
                val today = LocalDateTime.now()
                val startOfToday = today.startOfDay()
                logToTAG("start of today: ${startOfToday.formatIsoDateTime()}")
                partnersListConfig.update {
                    it.copy(
                        widgetDateSpan = startOfToday.formatIsoDateTime(),
                        widgetEndDateSpan = null,
                        summaryType = summaryType
                    )
                }
            }

            // The start is the first day of the current month at the start of that day, so a call
            // late in the month still covers the whole month so far.
            OverallStatusCustomView.DateSpanStatus.ThisMonth -> {
                val today = LocalDateTime.now()
                val startOfMonth = today.toFirstDayOfMonth()
                val startOfDayThisMonth = startOfMonth.startOfDay()
                logToTAG("start of this month: ${startOfDayThisMonth.formatIsoDateTime()}")
                partnersListConfig.update {
                    it.copy(
                        widgetDateSpan = startOfDayThisMonth.formatIsoDateTime(),
                        widgetEndDateSpan = null,
                        summaryType = summaryType
                    )
                }
            }

            // The start value is the start date at its start of day and the end value is the end
            // date at its end of day, so both boundary days are fully included.
            OverallStatusCustomView.DateSpanStatus.Ranged -> {
                val startOfDayEndDate =
                    endDate.parseDateTimeLenient().endOfDay().formatIsoDateTime()
                val endOfDayStartDate =
                    startDate.parseDateTimeLenient().startOfDay().formatIsoDateTime()
                partnersListConfig.update {
                    it.copy(
                        widgetDateSpan = endOfDayStartDate,
                        widgetEndDateSpan = startOfDayEndDate,
                        summaryType = summaryType
                    )
                }
            }
        }
    }


    /**
     * Receives the PagingData from both searchText and filterBillsList, so whichever collector
     * submitted last decides what the list shows.
     */
    var billsAdapterPaging = PagingBillsAdapter()

    // has to be set through setActiveBookId before the list is loaded
    lateinit var activeBookId: String
        /**
         * Only setActiveBookId writes this.
         */
        private set

    fun setActiveBookId(activeBookId: String?) {
        // A null argument becomes the string "null" here, yet the config update below is skipped
        // for null.
        this.activeBookId = activeBookId.toString()

        // load the book's name
        viewModelScope.launch {
            // The book name and loadActiveBook run as two independent coroutines, with no ordering
            // between them.
            _activeBookName.value = bookRepository.getBookNameAsync(this@BillsListViewModel.activeBookId)
        }

        viewModelScope.launch {
            bookRepository.loadActiveBook(this@BillsListViewModel.activeBookId)
        }

        // For a non-null id the config switches to the new book and clears its filter and search
        // text; the LiveData filter state is left as it is.
        activeBookId?.let {
            partnersListConfig.update {
                it.copy(
                    activeBookId = activeBookId,
                    filter = emptyList(),
                    searchText = ""
                )
            }
        }
    }

    fun incrementReportClickCount() {
        viewModelScope.launch {
            filterAfterReportClickToolTipActions.incrementReportClickCount()
        }
    }

    /**
     * Holds the running search collection so that a newer query can cancel it.
     */
    private var searchJob: Job? = null

    fun setSearchText(
        queryText: String
    ) {
        // The collection in searchText keeps running while the pager flow is active, so without
        // this cancel an older query could go on submitting pages.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            searchText(queryText)
        }
    }

    /**
     * A call before setActiveBookId returns at once; otherwise it records the text and rebuilds
     * the pager with the current filter and date-range state.
     */
    suspend fun searchText(text: String) {
        // nothing to search before a book is chosen
        if (!::activeBookId.isInitialized) return
        logToTAG("searchText: $text")
        currentSearchText.value = text
        // A null filter state falls back to empty filter and sort lists.
        pagingBillsListWithFilter(
            filterCurrentState.value ?: Pair(ArrayList(), ArrayList()),
            filterCurrentDateRangeState.value,
            text,
            from = "(filterBillsList)searchText"
        ).collectLatest {
            billsAdapterPaging.submitData(it)
        }
    }

    /**
     * Each call builds a new Pager; both callers here pass only filters, date range, search text
     * and from, so the jump, attachment and bank options keep their defaults. prefetchDistance 30
     * asks for the next page once the list is 30 items from a loaded edge.
     */
    private fun pagingBillsListWithFilter(
        filterAndSort: Pair<List<SealedFilter>, List<SealedFilter>>,
        dateRange: SealedLocalDateRange?,
        searchText: String? = null,
        jumpingId: String? = null,
        hasAttachment: Boolean = false,
        hasBank: Boolean = false,
        initialKey: Int? = null,
        from: String = "(BillListViewModel) pagingBillsListWithFilter"
    ) = Pager(
        PagingConfig(
            pageSize = PagingSourceBillsList.PAGE_SIZE,
            prefetchDistance = 30,
            initialLoadSize = PagingSourceBillsList.PAGE_SIZE
        ),
        initialKey
    ) {
        // Pager calls this factory for every new PagingSource, for example after an invalidation,
        // and activeBookId is read at that moment, so a later book change affects sources created
        // afterward.
        PagingSourceBillsList(
            activeBookId,
            filterAndSort,
            dateRange,
            searchText,
            jumpingId,
            hasAttachment,
            hasBank,
            from
        ) { query ->
            billInvNoteRepository.getBillPartnerPairPaged(query)
        }
    }.flow.also {
        // The count starts when the pager is created, not when it is collected, and uses the same
        // filter, date range and search text.
        calculateBookBillsCount(activeBookId, filterAndSort, dateRange, searchText, "pagingBillsListWithFilter")
    }.cachedIn(viewModelScope)

    suspend fun getPartner(partnerId: EntityId): Partner? {
        return partnerRepository.getPartner(partnerId)
    }


    /**
     * first holds the filters and second holds the sorts; it is public and mutable, so it is set
     * from outside, and search, recount, report and thereIsNoFilter read it.
     */
    val filterCurrentState = MutableLiveData<Pair<List<SealedFilter>, List<SealedFilter>>>(
        Pair(
            ArrayList(),
            ArrayList()
        )
    )


    /**
     * Starts at 0 and is written only by calculateBookBillsCount.
     */
    private val listCount = MutableStateFlow<Int>(0)

    private var countJob: Job? = null

    /**
     * Returns the mutable flow itself, so callers can also write the count.
     */
    fun getListCount(): MutableStateFlow<Int> {
        return listCount
    }


    suspend fun getUserProfileById(userId: String) = appRepository.getUserProfileAndStoryCountById(userId)

    fun clearReportResponse() {
        responseDownloadReport.value = LoadingState(false)
    }

    val filterCurrentDateRangeState = MutableLiveData<SealedLocalDateRange?>(null)

    /**
     * Builds the report request from the same state as the list. Any filter or sort that is not a
     * bill-list builder type throws ClassCastException, and only the first sort is used. For
     * example, no filters, no date range and empty search give filter null, orderBy "createdAt",
     * order "desc" and search null.
     */
    fun createBillReportRequestDto(): BillReportRequestDto {

        // filters and sorts of the bill list are expected to be bill list query builder types
        val filters = filterCurrentState.value?.first?.map { sealed ->
            (sealed as RoomBillListQueryBuilder.SealedBillListFilter).reportFilter
        }
        val sortOrderBy: String? =
            filterCurrentState.value?.second?.map { sealed ->
                (sealed as RoomBillListQueryBuilder.SealedBillListSort).orderBy
            }?.firstOrNull()
        val sortOrder: String? = filterCurrentState.value?.second?.map { sealed ->
            (sealed as RoomBillListQueryBuilder.SealedBillListSort).order
        }?.firstOrNull()
        val dateRange = filterCurrentDateRangeState.value
        val startIso: String? = dateRange?.toDateRange()?.first
        val endIso: String? = dateRange?.toDateRange()?.second

        val hasFilters = !filters.isNullOrEmpty()
        // One non-empty end is enough; the other end then goes into RangeFilter2 as null.
        val hasDate = !(startIso.isNullOrEmpty() && endIso.isNullOrEmpty())

        // The filter is null only when neither filters nor a date range exist; otherwise each part
        // that is present fills its own field.
        val faultyFilter: BillReportFilter? = if (!hasFilters && !hasDate) {
            null
        } else {
            BillReportFilter(
                createdAt = if (!hasDate) null else RangeFilter2(gt = startIso, lt = endIso),
                subType = if (!hasFilters) null else BillSubType(filters)
            )
        }
        return BillReportRequestDto(
            filter = faultyFilter,
            orderBy = if (sortOrderBy.isNullOrEmpty()) "createdAt" else sortOrderBy,
            order = if (sortOrder.isNullOrEmpty()) "desc" else sortOrder,
            search = currentSearchText.value?.takeIf { it.isNotEmpty() }
        )
    }

    /**
     * Shows the loading state, then builds the request from the state at this moment, so filter
     * changes made during the download do not alter it.
     */
    fun downloadBookBillsReportPdf() {

        viewModelScope.launch {
            responseDownloadReport.value = LoadingState(false)
            val dto = createBillReportRequestDto()
            // Each emission replaces the response; a failure without a message becomes an
            // ErrorResult with an empty string.
            getBooksBillReportPdfUseCase(activeBookId, dto).collect { result ->
                responseDownloadReport.value = result.fold({ SuccessResult(it) }, { ErrorResult(null, it.message ?: "") })
            }
        }
    }

    /*•••••••  filter sort   •••••••*/
    private fun loadSortState(): List<SealedFilter> {
        // Stored titles are matched to the object subclasses of the books sort type. One unknown
        // title throws, is reported and logged, and leaves sorts as the empty list, so every
        // stored sort is dropped, not just that one.
        val storedSorts = SharedPreferencesSettingFile.loadBookSort()
        if (storedSorts.isNullOrEmpty()) return emptyList()
        var sorts: List<SealedFilter> = ArrayList()
        if (storedSorts.isNotEmpty()) {
            try {
                sorts = storedSorts.prepareToLoad().map { title ->
                    RoomBooksQueryBuilder.SealedBooksSorts::class.sealedSubclasses
                        .map { it.objectInstance!! }
                        .find { it.title == title }
                        ?: throw IllegalArgumentException("Unknown sort title: $title")
                }.toMutableList()
            } catch (e: IllegalArgumentException) {
                e.captureBySentry()
                logToTAG(e.toString())
            }
        }
        return sorts
    }

    /**
     * Recounts with the current LiveData filter, date range and search text.
     */
    fun setBookBillsCount() {
        calculateBookBillsCount(
            activeBookId,
            filterCurrentState.value,
            filterCurrentDateRangeState.value,
            currentSearchText.value,
            "setBookBillsCount"
        )
    }

    /**
     * Starting a new count cancels the previous one, so an older, slower query cannot overwrite a
     * newer count.
     */
    private fun calculateBookBillsCount(
        bookId: String,
        filterAndSort: Pair<List<SealedFilter>, List<SealedFilter>>?,
        dateRange: SealedLocalDateRange?,
        searchText: String? = null,
        from: String = TAG
    ) {
        // A new count cancels the previous one, so only the latest count sets listCount.
        countJob?.cancel()
        countJob = viewModelScope.launch {
            // first() takes one value on IO, so the count is a snapshot and does not follow later
            // data changes until it is recalculated.
            val count = withContext(Dispatchers.IO) {
                billInvNoteRepository.bookBillsCount(
                    bookId = bookId,
                    filterAndSortState = filterAndSort,
                    dateRange = dateRange,
                    searchText = searchText,
                    from = "$from -> calculateBookBillsCount"
                ).first()
            }
            logToTAG("count is $count")
            listCount.value = count
        }
    }

    /**
     * Works like searchText but takes the filters from its arguments and keeps the current search
     * text; it is not tracked by searchJob, and it suspends for as long as its collection runs.
     */
    suspend fun filterBillsList(
        filterAndSortState: Pair<List<SealedFilter>, List<SealedFilter>>?,
        dateRange: SealedLocalDateRange?,
        from: String = "((customerViewModel) filterBllList"
    ) {
        logToTAG("filterBillsList: from $from")
        pagingBillsListWithFilter(
            filterAndSortState ?: Pair(ArrayList(), ArrayList()),
            dateRange,
            currentSearchText.value,
            from = "filterBillsList"
        ).collectLatest {
            billsAdapterPaging.submitData(it)
        }
    }


    /**
     * True only when filters, sorts and search text are all empty and no date range is set; a null
     * LiveData value counts as empty.
     */
    fun thereIsNoFilter() =
        filterCurrentState.value?.first.isNullOrEmpty() && filterCurrentState.value?.second.isNullOrEmpty() &&
            currentSearchText.value.isNullOrEmpty() &&
            filterCurrentDateRangeState.value == null
}
