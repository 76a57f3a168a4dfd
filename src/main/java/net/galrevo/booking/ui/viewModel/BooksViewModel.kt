/*
 * Backs the screen that lists a book's partners. It also carries the balance widget, the report
 * download, announcements and tooltips. partnersListConfig is the main shared state: active book,
 * search text, filters, sorts, the all-books flag, the date span and the summary type. Setters
 * update it, and the observer methods flatMapLatest over it, so each config change cancels the
 * running query and starts a new one. A separate private state holds UI flags (loading, search
 * open, clear dialog). Creating the view model turns on background sync and starts loading
 * announcements; one-shot results reach the UI through MutableLiveData fields.
 */
package net.galrevo.booking.ui.viewModel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.RoomDatabases.RoomBooksQueryBuilder
import net.galrevo.booking.RoomDatabases.RoomBooksQueryBuilder.SealedBooksFilters
import net.galrevo.booking.RoomDatabases.RoomBooksQueryBuilder.SealedBooksSorts
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.repositories.BookRepository
import net.galrevo.booking.server.SyncManager
import net.galrevo.booking.ui.view.customView.v4components.OverallStatusCustomView.DateSpanStatus
import net.galrevo.booking.utilModule.general.captureBySentry
import net.galrevo.booking.utilModule.general.flattenList
import net.galrevo.booking.utilModule.general.prepareToLoad
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.AnnouncementsState
import unnamed.BalanceSign
import unnamed.LoadingState
import unnamed.ObserverId
import unnamed.PartnerReportFilter
import unnamed.PartnerReportRequestDto
import unnamed.PartnerRepository
import unnamed.PartnersFragmentConfig
import unnamed.PartnersFragmentState
import unnamed.SortablePartner
import unnamed.BookTripleBalance
import unnamed.ParamNode
import unnamed.SummaryType
import unnamed.ToolTipDomain
import unnamed.ViewModelBase
import unnamed.BookPartnersReportUseCase
import unnamed.BookPreferences
import unnamed.BookUseCase
import unnamed.BookListUseCase
import unnamed.SettingsHolder
import unnamed.FilterAfterReportClickToolTipActions
import unnamed.SharedPartnerRepository
import unnamed.endOfDay
import unnamed.formatIsoDateTime
import unnamed.startOfDay
import unnamed.toFirstDayOfMonth
import unnamed.parseDateTimeLenient
import org.bson.types.ObjectId

/**
 * Constructor parameters come by injection. getToolTipsUseCase is not kept as a property; it is
 * only read while building toolTipDomain.
 */
class BooksViewModel @Inject constructor(
    private val bookRepository: BookRepository,
    val partnerRepository: PartnerRepository,
    val sharedPartnerRepository: SharedPartnerRepository,
    private val syncManager: SyncManager,
    val getBookPartnersReportPdfUseCase: BookPartnersReportUseCase,
    private val bookScreenToolTipActions: BookPreferences,
    getToolTipsUseCase: SettingsHolder,
    private val getAnnouncementsUseCase: BookUseCase,
    val seenAnnouncementsUseCase: BookListUseCase,
    val filterAfterReportClickToolTipActions: FilterAfterReportClickToolTipActions,
) : ViewModelBase() {

    // Holds the search, filter, sort and active book info
    val partnersListConfig = MutableStateFlow(PartnersFragmentConfig(
        searchText = "",
        filter = emptyList(),
        sort = loadSortState()
    ))

    /**
     * Kept apart from partnersListConfig so that toggling loading or search flags does not restart
     * the partner and balance queries that flatMapLatest over the config.
     */
    private val state = MutableStateFlow(PartnersFragmentState())


    /**
     * Starts as null. WhileSubscribed(5000) keeps the upstream alive for five seconds after the
     * last collector leaves, so a short gap such as a configuration change does not restart it.
     */
    val toolTipDomain: StateFlow<ToolTipDomain?> =
        getToolTipsUseCase.repository.dataSource.tooltipStateFlow()
            .filterNotNull()
            .filter {
                // Drops values where bookSelector, bankSms and sharedPartner are all true. Once
                // that holds, collectors keep seeing the last earlier value, or null if none
                // passed.
                !(it.bookSelector && it.bankSms && it.sharedPartner)
            }
            .distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)


    // Expose the raw clickCount
    val reportClickCount: StateFlow<Int> =
        filterAfterReportClickToolTipActions.clickCountFlow().stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = 0
        )

    private val _announcementsState = MutableStateFlow(AnnouncementsState())
    /**
     * Read-only view of the backing flow, so only loadAnnouncements changes it.
     */
    val announcementsState: StateFlow<AnnouncementsState> = _announcementsState.asStateFlow()


    /**
     * Typed Any?, so it holds either a LoadingState or whatever the download returns, and
     * observers must check the type.
     */
    val responseDownloadReport = MutableLiveData<Any?>()
    val responseSharedPartnerSummary = MutableLiveData<Any?>()

    /**
     * Runs after the property initializers above, so partnersListConfig already holds the saved
     * sort when sync and the announcement load start.
     */
    init {
        syncManager.setBackgroundSync(true)
        loadAnnouncements()
    }

    private fun loadFilterState(): List<SealedFilter> {
        var filters: List<SealedFilter> = ArrayList()
        val savedFilter = SharedPreferencesSettingFile.loadBookFilter()
        if (savedFilter.isNullOrEmpty()) return emptyList()
        if (savedFilter.isEmpty()) return filters
        try {
            filters = savedFilter.prepareToLoad().map { title ->
                SealedBooksFilters::class.sealedSubclasses
                    .map { it.objectInstance!! }
                    .firstOrNull { items -> items.title == title }!!
            }.toMutableList()
        } catch (e: IllegalArgumentException) {
            e.captureBySentry()
            Log.i(TAG, e.toString())
        }
        Log.i(TAG, "loadFilterState: $filters")
        return filters
    }


    private fun loadSortState(): List<SealedFilter> {
        val savedSort = SharedPreferencesSettingFile.loadBookSort()
        // A null or empty saved string returns at once, before any sealed-subclass lookup.
        if (savedSort.isNullOrEmpty()) return emptyList()
        var sorts: List<SealedFilter> = ArrayList()
        if (savedSort.isNotEmpty()) {
            try {
                // Each saved title is matched against the SealedBooksSorts objects, so titles must
                // be unique among them. If one matches none (or the lookup throws), sorts stays
                // empty and every saved sort is dropped.
                sorts = savedSort.prepareToLoad().map { title ->
                    SealedBooksSorts::class.sealedSubclasses
                        .map { it.objectInstance!! }
                        .firstOrNull { sorts -> sorts.title == title }!!
                }.toMutableList()
            } catch (e: RuntimeException) {
                e.captureBySentry()
                Log.i(TAG, e.toString())
            }
        }
        Log.i(TAG, "loadSortState: $sorts")
        return sorts
    }

    /**
     * Only flips the UI flag; the search text in partnersListConfig is untouched.
     */
    fun activateSearch() {
        state.update { it.copy(isSearchActive = true) }
    }

    /**
     * Each call builds a new LiveData. Because map does not drop repeats, it emits again on every
     * config change, even when the book id stays the same.
     */
    fun activeBookId(): LiveData<String> {
        return partnersListConfig.map { it.activeBookId }
            .flowOn(Dispatchers.IO)
            .asLiveData()
    }

    /**
     * Resets observers to a non-loading state so a finished download result is not shown again.
     */
    fun clearReportResponse() {
        responseDownloadReport.value = LoadingState(false)
    }

    /**
     * Reads a snapshot of the current config. The casts throw ClassCastException if the filter or
     * sort lists hold other SealedFilter types.
     */
    fun createPartnerReportRequestDto(): PartnerReportRequestDto {
        val currentConfig = partnersListConfig.value
        val filterList = currentConfig.filter.map { value -> (value as SealedBooksFilters).reportFilter }
        // The "galrevo" entry is not sent as a balance sign. It only switches on the observer
        // filter below. For example, filters [X, "galrevo"] give balanceSign [X] and an observerId
        // filter with signV2 = 0.
        val convertedFilters = filterList.filterNot {
            it == "galrevo"
        }

        val hasBalanceSign = filterList.contains(
            "galrevo"
        )

        val sortList = currentConfig.sort
        // Only the first sort is sent. For sorts [A(orderBy = "name", order = "asc"), B], the
        // request uses "name" and "asc", and B is ignored.
        val order = sortList.map { (it as SealedBooksSorts).order }.firstOrNull()
        val orderBy = sortList.map { (it as SealedBooksSorts).orderBy }.firstOrNull()


        // Defaults apply when values are missing. With no sorts it asks for "latestBillCreatedAt"
        // "desc", empty search text becomes null, and with no filters the filter object is null.
        return PartnerReportRequestDto(
            filter = if (convertedFilters.isNotEmpty() || hasBalanceSign) {
                PartnerReportFilter(
                    balanceSign = convertedFilters.takeIf { it.isNotEmpty() }
                        ?.let { BalanceSign(it) },
                    observerId = if (hasBalanceSign) {
                        ObserverId(
                            signV2 = 0,
                        )
                    } else null
                )
            } else null,
            orderBy = orderBy.takeIf { !it.isNullOrEmpty() } ?: "latestBillCreatedAt",
            order = order.takeIf { !it.isNullOrEmpty() } ?: "desc",
            search = currentConfig.searchText.takeIf { it.isNotEmpty() }
        )
    }

    fun deactivateSearch() {
        state.update { it.copy(isSearchActive = false) }
    }

    fun downloadBookPartnerReportPdf() {
        // viewModelScope runs on the main thread, so setting value directly is allowed here.
        // Observers first see LoadingState(false), then the download result.
        viewModelScope.launch {
            responseDownloadReport.value = LoadingState(false)
            responseDownloadReport.value = getBookPartnersReportPdfUseCase.download(partnersListConfig.value.activeBookId, createPartnerReportRequestDto())
        }
    }


    /**
     * setLoadingState(true) runs once, when the flow is built, not on each emission; clearing it
     * is left to callers of setLoadingState.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getBookPartners(): Flow<List<SortablePartner>> {
        setLoadingState(true)
        // Any config change, including each search keystroke, cancels the previous Room
        // observation and opens a new one for the new query.
        return partnersListConfig.flatMapLatest { partnerState ->
            Log.i(TAG, "partnerstate: $partnerState")
            val query = RoomBooksQueryBuilder().buildQuery(
                bookId = partnerState.activeBookId,
                isSearchAllBooks = partnerState.isSearchAllBooks,
                filterAndSortState = partnerState.filter to partnerState.sort,
                searchText = partnerState.searchText,
                from = "[$TAG]getBooksPartners"
            )
            // Only the repository observation moves to the IO dispatcher; query building runs
            // where the flow is collected.
            partnerRepository.observePartnerBills(query).flowOn(Dispatchers.IO)
        }
    }

    /**
     * Whether the partner list is empty, and whether a search, filter or sort is set (then the
     * empty page says nothing was found).
     */
    val emptyListState: Flow<Pair<Boolean, Boolean>>
        get() = getBookPartners().map { it.isEmpty() to !thereIsNoFilter() }

    fun getBookScreenToolTipActions(): BookPreferences {
        return bookScreenToolTipActions
    }

    /**
     * Also restarts on changes that do not affect the balance, such as search text or filters,
     * because it flatMaps the whole config. Archived data is always excluded.
     */
    fun getBookTripleBalanceWithDateSpan(): LiveData<BookTripleBalance> {
        return partnersListConfig.flatMapLatest { partnerState ->
            bookRepository.getBookBalanceWithDateSpan(
                bookId = partnerState.activeBookId,
                isArchived = false,
                dateSpan = partnerState.widgetDateSpan,
                endDate = partnerState.widgetEndDateSpan,
                summaryType = partnerState.summaryType,
            )
        }.flowOn(Dispatchers.IO).asLiveData()
    }

    fun getCurrentFilterAndSort(): Pair<List<SealedFilter>, List<SealedFilter>> {
        return partnersListConfig.value.filter to partnersListConfig.value.sort
    }

    /**
     * Persisting is a side effect of collection, so filters and sorts are saved to preferences
     * only while something collects this flow. Each config emission is passed on unchanged.
     */
    fun getFilterSortSearchStateFlow(): Flow<PartnersFragmentConfig> {
        return partnersListConfig.flatMapLatest {
            val filter = it.filter
            val sort = it.sort
            if (filter.isEmpty()) {
                // Saving null for an empty list is read back by loadSortState as empty, so a
                // cleared sort stays cleared across restarts.
                SharedPreferencesSettingFile.saveBookFilter(null)
            } else {
                val flatList = filter.map { f -> f.title }.flattenList()
                SharedPreferencesSettingFile.saveBookFilter(flatList)
            }
            if (sort.isEmpty()) {
                SharedPreferencesSettingFile.saveBookSort(null)
            } else {
                val flatList = sort.map { f -> f.title }.flattenList()
                SharedPreferencesSettingFile.saveBookSort(flatList)
            }
            // Re-emits the same config so collectors see it after the saves have run on IO.
            flow { emit(it) }
        }.flowOn(Dispatchers.IO)
    }

    fun getLoadingState(): LiveData<LoadingState> {
        return state.mapLatest { LoadingState(it.isLoading) }
            .flowOn(Dispatchers.Default)
            .asLiveData()
    }

    /**
     * postValue is needed because this runs on the IO dispatcher. The returned Job lets a caller
     * cancel the fetch.
     */
    fun getSharedPartnerSummary() = viewModelScope.launch(Dispatchers.IO) {
        responseSharedPartnerSummary.postValue(sharedPartnerRepository.fetchLatest())
    }


    @OptIn(ExperimentalCoroutinesApi::class)
    fun hasAnyPartnerAtAll(): LiveData<Int> {
        // Counts every partner of the active book, ignoring search, filters and sorts, so the
        // screen can tell "book has no partners" apart from "nothing matches".
        return partnersListConfig.flatMapLatest {
            partnerRepository.observePartners(it.activeBookId, false).map { partners -> partners.size }.flowOn(Dispatchers.IO)
        }.asLiveData()
    }

    fun incrementReportClickCount() {
        viewModelScope.launch {
            filterAfterReportClickToolTipActions.incrementReportClickCount()
        }
    }

    /**
     * Unlike thereIsNoFilter, search text is not counted here: a search alone gives false.
     */
    fun isAnyFilterActive(): Flow<Boolean> {
        return partnersListConfig.flatMapLatest {
            flow {
                val value = it.filter.isNotEmpty() || it.sort.isNotEmpty()
                emit(value)
            }
        }.flowOn(Dispatchers.IO)
    }

    fun isSearchActivated(): LiveData<Boolean> =
        state
            .map { it.isSearchActive }
            .flowOn(Dispatchers.Default)
            .asLiveData()

    fun isSearchAllBooksValue(): Boolean {
        return partnersListConfig.value.isSearchAllBooks
    }





    /**
     * Each call launches another collection of the announcements flow.
     */
    fun loadAnnouncements() {
        viewModelScope.launch {
            // Clears the old error before loading so a stale message is not shown during the
            // retry.
            _announcementsState.update { it.copy(isLoading = true, error = null) }

            getAnnouncementsUseCase.repository.getAnnouncements()
                .catch { e ->
                    _announcementsState.update {
                        it.copy(isLoading = false, error = e.message ?: "Failed to load announcements")
                    }
                }
                .collect { result ->
                    _announcementsState.update { it.copy(isLoading = false) }

                    result
                        .onSuccess { list ->
                            _announcementsState.update {
                                it.copy(
                                    announcements = list,
                                    error = null
                                )
                            }
                        }
                        .onFailure { e ->
                            _announcementsState.update {
                                it.copy(error = e.message ?: "Failed to load announcements")
                            }
                        }
                }
        }
    }

    fun observeSearchAllBooks(): Flow<Boolean> = partnersListConfig.map { it.isSearchAllBooks }

    /**
     * Marks the step with the same markSeen call used for announcements, so onboarding keys and
     * announcement ids share one store.
     */
    fun onOnboardingStepCompleted(key : String){
        viewModelScope.launch {
            seenAnnouncementsUseCase.markSeen(key)
        }
    }


    /**
     * Removes every filter whose itemId matches; an unknown id leaves the list as it was.
     */
    fun removeFilter(filterId: Int) {
        val value = partnersListConfig.value.filter.filterNot { filter ->
            (filter as SealedBooksFilters).itemId == filterId
        }
        partnersListConfig.update {
            it.copy(
                filter = value
            )
        }
    }

    fun removeSort(sortId: Int) {
        val value = partnersListConfig.value.sort.filterNot { filter ->
            (filter as SealedBooksSorts).itemId == sortId
        }
        // The sort list never ends up empty here. Removing the only sort, e.g. [NEWEST] minus
        // NEWEST's id, gives [NEWEST] again.
        val sortState = if (value.isEmpty()) listOf(SealedBooksSorts.NEWEST) else value
        partnersListConfig.update {
            it.copy(
                sort = sortState
            )
        }
    }

    fun searchText(): String {
        return partnersListConfig.value.searchText
    }

    fun seenAnnouncement(announcementId: String) {
        viewModelScope.launch {
            seenAnnouncementsUseCase.markSeen(announcementId)
        }
    }



    /**
     * Does nothing when the id is unchanged, so the same book can be set again without clearing
     * the user's search or filters.
     */
    fun setActiveBookId(bookId: String, from: String = "") {
        if (partnersListConfig.value.activeBookId != bookId) {
            Log.i(TAG, "setActiveBookId: bookId $bookId from $from")
            // Closes the search bar and the clear dialog, which belong to the previous book.
            state.update { it.copy(isSearchActive = false) }
            state.update { it.copy(showClearDialog = false) }
            Log.i(TAG, "█████████ SetActiveBookId: bookId is $bookId")
            // Clears search text, the all-books flag and filters, but keeps the sort and the date
            // span for the new book.
            partnersListConfig.update {
                it.copy(
                    activeBookId = bookId,
                    searchText = "",
                    isSearchAllBooks = false,
                    filter = emptyList(),
                )
            }
        }

    }

    fun setCurrentFilterAndSort(list: List<SealedFilter>, sort: List<SealedFilter>) {
        partnersListConfig.update {
            it.copy(
                filter = list,
                sort = sort
            )
        }
    }

    /**
     * Only the date-span fields and summaryType change, and every branch sets all three of them.
     * Today and ThisMonth clear the end, so the span runs open-ended from the computed start.
     */
    fun setDateSpan(
        selectedDateSpanStatus: DateSpanStatus,
        summaryType: SummaryType = SummaryType.BALANCE,
        startDate: String? = null,
        endDate: String? = null,
    ) {
        when (selectedDateSpanStatus) {
            // All stores "0" as the start and no end.
            DateSpanStatus.All -> {
                partnersListConfig.update {
                    it.copy(
                        widgetDateSpan = "0",
                        widgetEndDateSpan = null,
                        summaryType = summaryType,
                    )
                }
            }

            DateSpanStatus.Today -> {
                val start = LocalDateTime.now().startOfDay()
                Log.i(TAG, "start of today: ${start.formatIsoDateTime()}")
                partnersListConfig.update {
                    it.copy(
                        widgetDateSpan = start.formatIsoDateTime(),
                        widgetEndDateSpan = null,
                        summaryType = summaryType,
                    )
                }
            }

            DateSpanStatus.ThisMonth -> {
                // Moves to the first day of the month, then to the start of that day.
                val start = LocalDateTime.now().toFirstDayOfMonth().startOfDay()
                Log.i(TAG, "start of this month: ${start.formatIsoDateTime()}")
                partnersListConfig.update {
                    it.copy(
                        widgetDateSpan = start.formatIsoDateTime(),
                        widgetEndDateSpan = null,
                        summaryType = summaryType,
                    )
                }
            }

            DateSpanStatus.Ranged -> {
                // The parsing happens inside update, whose lambda may run more than once if
                // another update races it; the parse has no side effects, so a rerun only repeats
                // work.
                partnersListConfig.update {
                    val end = endDate.parseDateTimeLenient().endOfDay().formatIsoDateTime()
                    val start = startDate.parseDateTimeLenient().startOfDay().formatIsoDateTime()

                    it.copy(
                        widgetEndDateSpan = end,
                        widgetDateSpan = start,
                        summaryType = summaryType,
                    )
                }
            }
        }

    }

    fun setLoadingState(isDataLoading: Boolean) {
        state.update { it.copy(isLoading = isDataLoading) }
    }

    /**
     * Changing this restarts the partner query, since buildQuery receives isSearchAllBooks.
     */
    fun setSearchAllBooks(isChecked: Boolean) {
        partnersListConfig.update {
            it.copy(isSearchAllBooks = isChecked)
        }
    }

    /**
     * Called per keystroke, each call restarts the partner and balance flows through
     * flatMapLatest.
     */
    fun setSearchText(searchText: String) {
        partnersListConfig.update {
            it.copy(searchText = searchText)
        }
    }


    fun startSync() {
        // Sync state changes reach observers through syncResult.
        syncManager.startSync()
    }

    fun syncResult(): StateFlow<Map<SyncManager.SyncEntity, ParamNode>> {
        return syncManager.getSyncState()
    }

    /**
     * Counts search text as a filter, so an empty list shown with only a search typed is treated
     * as "nothing found".
     */
    fun thereIsNoFilter(): Boolean {
        return partnersListConfig.value.run {
            filter.isEmpty() && sort.isEmpty() && searchText.isEmpty()
        }
    }

}
