/*
 * Holds the screen state for an archived book and turns it into observable streams for the UI. A
 * single MutableStateFlow of PartnersPageState carries the book id, search text, filter and sort
 * choice, and date span. Setters replace it through update or copy, and each getter
 * flatMapLatest's it into a repository query, so any state change re-runs the query and cancels
 * the previous one. A second flow holds the search flags. Filter and sort options are matched to
 * the sealed query objects by comparing an option's order with an object's itemId, in both
 * directions.
 */
package net.galrevo.booking.ui.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.RoomDatabases.RoomBooksQueryBuilder
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.compose.components.FilterState
import net.galrevo.booking.compose.components.archivedBookFilters
import net.galrevo.booking.compose.components.archivedBookSorts
import net.galrevo.booking.repositories.BookRepository
import net.galrevo.booking.ui.view.customView.v4components.OverallStatusCustomView.DateSpanStatus
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.PartnerRepository
import unnamed.PartnersFragmentState
import unnamed.PartnersPageState
import unnamed.ViewModelBase
import unnamed.formatIsoDateTime
import unnamed.startOfDay
import unnamed.toFirstDayOfMonth

class ViewModelBookArchived @Inject constructor(
    val booksRepository: BookRepository,
    internal val partnerRepository: PartnerRepository,
    private val appRepository: AppRepository
) :
    ViewModelBase() {

    /**
     * Starts with an empty bookId and dateSpan "0", the same value setDateSpan writes for All,
     * with the book marked as archived.
     */
    private val _pageState = MutableStateFlow(
        PartnersPageState(
            bookId = "",
            searchText = "",
            isSearchAllBooks = false,
            filterState = FilterState.ArchivedBookDefault,
            dateSpan = "0",
            isBookArchived = true
        )
    )
    val pageState = _pageState.asStateFlow()
    private val responseRestoreBook = MutableLiveData<Any?>()

    private val state: MutableStateFlow<PartnersFragmentState> =
        MutableStateFlow(PartnersFragmentState(false, false, false))
    /**
     * Every call builds a new flow chain and a new LiveData, so callers should observe one
     * instance rather than calling this repeatedly.
     */
    fun getBook() = pageState.flatMapLatest { partnerstate ->
        booksRepository.loadActiveBook(
            partnerstate.bookId,
            partnerstate.isBookArchived
        )
    }.flowOn(Dispatchers.IO).asLiveData()

    fun getResponseRestoreBook(): MutableLiveData<Any?> = responseRestoreBook
    /**
     * The Room query is rebuilt from the whole page state on every emission, so a change to search
     * text, filters or date span also produces a new partner query.
     */
    fun getBookPartners() = pageState.flatMapLatest { partnerstate ->
        logToTAG("partnerstate: $partnerstate")
        val roomBooksQueryBuilder = RoomBooksQueryBuilder()
        val query = roomBooksQueryBuilder.buildQueryArchivedBookPartners(
            partnerstate,
            "[$TAG]getBooksPartners"
        )
        partnerRepository.observePartnerBills(query).flowOn(Dispatchers.IO)
    }.flowOn(Dispatchers.IO).asLiveData()

    fun activateSearch() {
        state.update {
            it.copy(isSearchActive = true)
        }
    }

    fun deactivateSearch() {
        _pageState.update {
            it.copy(searchText = "")
        }
        state.update { state ->
            state.copy(isSearchActive = false)
        }
    }

    fun getBookTripleBalanceWithDateSpan() = pageState.flatMapLatest { partnerBillState ->
        logToTAG("")
        booksRepository.getBookBalanceWithDateSpan(
            partnerBillState.bookId,
            partnerBillState.dateSpan,
            true
        )
    }.flowOn(Dispatchers.IO).asLiveData()

    /**
     * Each stored filter entry is turned into the sealed filter object whose itemId equals its
     * order; `!!` throws if no object matches.
     */
    fun getCurrentFilterAndSorFlow() = pageState.flatMapLatest { currentState ->
        val filterList = currentState.filterState.filter.map { number ->
            RoomBooksQueryBuilder.SealedBooksFilters::class.sealedSubclasses
                .map { it.objectInstance!! }
                .find { it.itemId == number.order }!!
        }

        // When no sort is stored, the result holds only NEWEST, so the sort list always has
        // exactly one element.
        val sortList = if (currentState.filterState.sort != null) {
            RoomBooksQueryBuilder.SealedBooksSorts::class.sealedSubclasses
                .map { it.objectInstance!! }
                .find { item ->
                    val sortOption = pageState.value.filterState.sort
                    sortOption != null && item.itemId == sortOption.order
                }!!.let { listOf(it) }
        } else {
            listOf(RoomBooksQueryBuilder.SealedBooksSorts.NEWEST)
        }

        // The pair is wrapped in a one-shot flow, so each page state emits exactly one filter and
        // sort pair.
        flow { emit(filterList to sortList) }
    }.flowOn(Dispatchers.IO).asLiveData()

    // Maps the stored filter and sort options back to their sealed query objects.
    fun getCurrentFilterAndSort(): Pair<List<SealedFilter>, List<SealedFilter>> {
        val filterList = pageState.value.filterState.filter.map { number ->
            RoomBooksQueryBuilder.SealedBooksFilters::class.sealedSubclasses
                .map { it.objectInstance!! }
                .find { it.itemId == number.order }!!
        }

        val sortList = if (pageState.value.filterState.sort != null) {
            RoomBooksQueryBuilder.SealedBooksSorts::class.sealedSubclasses
                .map { it.objectInstance!! }
                .find { item ->
                    val sortOption = pageState.value.filterState.sort
                    sortOption != null && item.itemId == sortOption.order
                }!!.let { listOf(it) }
        } else {
            listOf(RoomBooksQueryBuilder.SealedBooksSorts.NEWEST)
        }

        return filterList to sortList
    }

    /**
     * The second argument is the inverse of isBookArchived, so for the default archived state
     * observePartners receives false.
     */
    fun hasAnyPartnerAtAll() = _pageState.flatMapLatest { partnerstate ->
        partnerRepository.observePartners(
            partnerstate.bookId,
            !partnerstate.isBookArchived
        ).flowOn(Dispatchers.IO)
    }.asLiveData()

    /**
     * Only the search-active flag is exposed; the mapping runs on the Default dispatcher.
     */
    fun isSearchActivated() = state.map { it.isSearchActive }.flowOn(Dispatchers.Default)
        .asLiveData()

    fun isSearchAllBooksValue() = _pageState.value.isSearchAllBooks
    fun observeSearchAllBooks() = _pageState.map { it.isSearchAllBooks }

    /**
     * Removes every entry whose order equals filterId. An id with no match leaves the list
     * unchanged, although the state is still written.
     */
    fun removeFilter(filterId: Int) {
        val currentFilters = pageState.value.filterState.filter
        val updatedFilters = currentFilters.filter { it.order != filterId }
        _pageState.update { currentState ->
            currentState.copy(filterState = currentState.filterState.copy(filter = updatedFilters))
        }
    }

    /**
     * The sort is reset to the first archivedBookSorts entry, whatever sortId is passed.
     */
    fun removeSort(sortId: Int) {
        _pageState.update { currentState ->
            currentState.copy(filterState = currentState.filterState.copy(sort = archivedBookSorts[0]))
        }
    }

    /**
     * Both search flags are cleared in the fragment state and in the page state. Assigning a copy
     * keeps filterState and dateSpan from the previous book.
     */
    fun setBookId(bookId: String, isBookArchived: Boolean = true) {
        state.update { state ->
            state.copy(isSearchActive = false)
        }
        state.update { state ->
            state.copy(isSearchAllBooks = false)
        }
        _pageState.value = _pageState.value.copy(
            bookId = bookId,
            searchText = "",
            isSearchAllBooks = false,
            isBookArchived = isBookArchived
        )
    }

    fun setCurrentFilterAndSort(
        filter: List<SealedFilter>,
        sort: List<SealedFilter>
    ) {
        // mapNotNull drops any filter that has no matching archivedBookFilters entry. Passing an
        // object that is not a SealedBooksFilters throws a ClassCastException.
        val selectedFilters = filter.mapNotNull { currentFilter ->
            archivedBookFilters.find {
                it.order == (currentFilter as RoomBooksQueryBuilder.SealedBooksFilters).itemId
            }
        }
        // Only the first sort is used. An empty list, or a sort with no matching option, falls
        // back to archivedBookSorts[0].
        val selectedSort = sort.firstOrNull()?.run {
            archivedBookSorts.find { it.order == (this as RoomBooksQueryBuilder.SealedBooksSorts).itemId }
        } ?: archivedBookSorts[0]

        _pageState.update {
            it.copy(filterState = it.filterState.copy(filter = selectedFilters, sort = selectedSort))
        }
    }

    /**
     * dateSpan ends up as either "0" or the ISO string of a period start. For example, ThisMonth
     * on any day of a month stores the first day of that month at the start of the day.
     */
    fun setDateSpan(selectedDateSpanStatus: DateSpanStatus) {
        when (selectedDateSpanStatus) {
            DateSpanStatus.All -> {
                _pageState.update {
                    it.copy(dateSpan = "0")
                }
            }

            DateSpanStatus.Today -> {
                val startOfToday =
                    LocalDateTime.now()
                        .startOfDay()
                logToTAG("start of today: ${startOfToday.formatIsoDateTime()}")
                _pageState.update {
                    it.copy(dateSpan = startOfToday.formatIsoDateTime())
                }
            }

            DateSpanStatus.ThisMonth -> {
                val firstDayOfMonth =
                    LocalDateTime.now()
                        .toFirstDayOfMonth()
                        .startOfDay()
                logToTAG("start of this month: ${firstDayOfMonth.formatIsoDateTime()}")
                _pageState.update {
                    it.copy(dateSpan = firstDayOfMonth.formatIsoDateTime())
                }
            }

            // Ranged leaves dateSpan unchanged.
            DateSpanStatus.Ranged -> {}
        }
    }

    fun setSearchAllBooks(isChecked: Boolean) {
        _pageState.update {
            it.copy(isSearchAllBooks = isChecked)
        }
    }

    fun setSearchText(searchText: String) {
        _pageState.update {
            it.copy(searchText = searchText)
        }
    }

    /**
     * Returns true only when the filter state equals the default and the search text is empty;
     * dateSpan is not checked.
     */
    fun thereIsNoFilter() =
        pageState.value.filterState == FilterState.ArchivedBookDefault && pageState.value.searchText.isEmpty()

    /**
     * Runs on the IO dispatcher, so the result is delivered with postValue. The book id is read
     * when the coroutine runs, not when this method is called.
     */
    fun unarchiveBook() {
        viewModelScope.launch(Dispatchers.IO) {
            (booksRepository.restoreBook(pageState.value.bookId)).run {
                responseRestoreBook.postValue(this)
            }
        }
    }

    /**
     * Suspends in the caller's coroutine, and the result is returned directly instead of being
     * stored in this model's state.
     */
    suspend fun getUserProfileById(userId: String) =
        appRepository.getUserProfileAndStoryCountById(userId)
}
