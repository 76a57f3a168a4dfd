/*
 * Keeps the state of one archived partner's bill screen: the partner, currency, search text and
 * filter, sort and date chips all live in one MutableStateFlow, and every exposed flow (paged
 * bills, count, summary, partner) is rebuilt from it through map or flatMapLatest. The bill list
 * is normally a 20-item Room pager. After prepareJumpToBill finds which 100-bill page holds a
 * given bill, the list switches to a 100-item pager that starts at that page. Filter chips are
 * translated both ways between UI FilterOption lists and the query builder's sealed filter and
 * sort objects. Until setCurrentPartner runs, jumping, restoring and the summary do nothing or
 * give defaults.
 */
package net.galrevo.booking.ui.viewModel

import net.galrevo.booking.repositories.BillInvNoteRepository
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import net.galrevo.booking.RoomDatabases.RoomBillsQueryBuilder
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import net.galrevo.booking.compose.components.FilterOption
import net.galrevo.booking.compose.components.FilterState
import net.galrevo.booking.compose.components.archivedPartnerFilters
import net.galrevo.booking.compose.components.archivedPartnerSorts
import net.galrevo.booking.compose.components.dateFilters
import net.galrevo.booking.entities.PartnerSummary
import net.galrevo.booking.repositories.BookRepository
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.ArchivedCustomerState
import unnamed.ArchivedUiState
import unnamed.BillItem
import unnamed.PartnerRepository
import unnamed.ResponseEvent
import unnamed.SharedPartnerPagingSource
import unnamed.ViewModelBase
import org.bson.types.ObjectId as EntityId
import unnamed.SortablePartner as SortablePartnerItem

@HiltViewModel
class ArchivedCustomerViewModel @Inject constructor(
    val billInvNoteRepository: BillInvNoteRepository,
    private val partnerRepository: PartnerRepository,
    private val bookRepository: BookRepository
) :  ViewModelBase() {

    /**
     * Receives the result of restorePartner once the unarchive call returns.
     */
    val responseUnarchivePartner = ResponseEvent()
    private val _pageState = MutableStateFlow(ArchivedCustomerState())

    /**
     * Several methods below (getBookOfCurrentPartner, restorePartner, getBillsCount) read
     * pageState.value, which is this shared copy, while setters always write _pageState.
     */
    val pageState = _pageState.asStateFlow().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(2000),
        initialValue = ArchivedCustomerState()
    )

    private val _uiState =
        MutableStateFlow<ArchivedUiState>(ArchivedUiState.Idle)

    val uiState: StateFlow<ArchivedUiState> =
        _uiState
            .asStateFlow()
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(2000),
                ArchivedUiState.Idle
            )

    /**
     * Removes every filter chip whose order equals thisChip and leaves sort and date untouched. If
     * no chip matches, the same list is written back.
     */
    fun removeFilterWithId(thisChip: Int) {
        val updatedFilterList =
            _pageState.value.filterState.filter.filter {
                it.order != thisChip
            }

        _pageState.value = _pageState.value.copy(
            filterState = _pageState.value.filterState.copy(filter = updatedFilterList)
        )
    }

    /**
     * The first sort entry counts as "no sort chosen" in getCurrentFilterAndSortPair, so this
     * resets the sort rather than clearing it.
     */
    fun removeSort(){
        _pageState.value = _pageState.value.copy(
            filterState = _pageState.value.filterState.copy(sort = archivedPartnerSorts[0])
        )
    }

    fun removeDateRange(){
        _pageState.value = _pageState.value.copy(
            filterState = _pageState.value.filterState.copy(dateSpan = null)
        )
    }

    /**
     * Any change to the page state or to jumpingBillId cancels the running pager (flatMapLatest)
     * and starts a new one. A null bill id gives the plain 20-item query, and a set id gives the
     * jump pager. Each call builds a new chain with its own cachedIn cache.
     */
    fun getBillsPaging(): Flow<PagingData<BillItem>> {
        val billPaging = combine(pageState, jumpingBillId) { state, billId -> state to billId }
            .flatMapLatest { (state, billId) ->
                if (billId == null) {
                    val pagingQuery = RoomBillsQueryBuilder()
                        .buildArchivedBookCustomerQuery(state)
                    Pager(
                        config = PagingConfig(
                            pageSize = 20,
                            enablePlaceholders = true,
                        ),
                        pagingSourceFactory = {
                            billInvNoteRepository.getBillWithBankNameTransactionTypeRoomPaging(pagingQuery)
                        }
                    ).flow
                } else {
                    buildJumpingBillsPager(state)
                }
            } .cachedIn(viewModelScope)

        return billPaging
            .map { it.map { it } }
            .map {
                // Drops null rows before they reach the list.
                it.filter {
                    it != null
                } }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Returns "" when no partner is selected or the partner found for bookId has no bookId.
     * Otherwise it returns that book's name. The lookup uses the bookId argument, not the selected
     * partner's id.
     */
    suspend fun getBookOfCurrentPartner(bookId: EntityId): String{
        return withContext(Dispatchers.IO) {
            return@withContext pageState.value.partner?.let { partner ->
                val partnerBookId = partnerRepository.getPartnerWithBook(bookId.toHexString())?.bookId

                if (partnerBookId != null) {
                    bookRepository.getBookNameAsync(partnerBookId.toHexString())
                }else ""
            } ?: ""
        }
    }

    private fun setCurrency(currency: String) {
        _pageState.value = _pageState.value.copy(currency = currency)
    }

    /**
     * Set by setCurrentPartner from the book's stored currency symbol.
     */
    fun getCurrency() = _pageState.value.currency

    /**
     * Within this class nothing sets uiState back to Idle.
     */
    fun activateSearch() {
        _uiState.value =
            ArchivedUiState.Search
    }

    // Scans the archived bills page by page (100 per page) and returns the page holding the bill
    private suspend fun findBillPage(
        state: ArchivedCustomerState,
        billId: String
    ): Int? = withContext(Dispatchers.IO) {
        val builder = RoomBillsQueryBuilder()
        val pageSize = 100
        var pageIndex = 0

        // Example: with 250 matching bills and the target at row 130, page 0 has no match, so page
        // 1 (offset 100) is queried, matches and gives 1. If the bill is absent, page 2 returns 50
        // rows (<100) and the loop ends with null. When the total is an exact multiple of 100, one
        // extra empty query runs before stopping.
        while (true) {
            val query = builder.buildArchivedBookCustomerQuery(
                pageState = state,
                limit = pageSize,
                offset = pageIndex * pageSize
            )

            val items = billInvNoteRepository.getBillWithBankNameTransactionTypePaged(query)

            if (
                items.any {
                    // A row with a null bill becomes the string "null" and does not match a real
                    // id.
                    it?.bill?.billId.toString() == billId
                }
            ) {
                return@withContext pageIndex
            }

            if (items.size < pageSize) {
                break
            }

            pageIndex++
        }
        null
    }

    /**
     * Pager calls its factory again on each invalidation, so every new source is built from the
     * same captured state.
     */
    private fun createJumpingPagingSource(
        state: ArchivedCustomerState
    ): PagingSource<Int, BillItem> {

        @Suppress("UNCHECKED_CAST")
        return SharedPartnerPagingSource(state) { query ->
            billInvNoteRepository.getBillWithBankNameTransactionTypePaged(query)
        } as PagingSource<Int, BillItem>
    }

    /**
     * Page index found by findBillPage, read once by buildJumpingBillsPager and then cleared.
     */
    private var jumpingInitialKey: Int? = null
    private val jumpingBillId = MutableStateFlow<String?>(null)

    /**
     * The key is stored before jumpingBillId changes, because that change makes getBillsPaging
     * call buildJumpingBillsPager, which reads the key. If the bill is not found, the key is null
     * and the pager starts from its default key.
     */
    suspend fun prepareJumpToBill(billId: String) {
        val state = _pageState.value

        if (state.partner == null) return

        val page = findBillPage(state, billId)

        jumpingInitialKey = page
        jumpingBillId.value = billId
    }

    private fun buildJumpingBillsPager(
        state: ArchivedCustomerState
    ): Flow<PagingData<BillItem>> {

        // Read and clear, so later rebuilds caused by filter or search changes while jumping start
        // from a null key. The page size of 100 below matches findBillPage's page size.
        val initialKey = jumpingInitialKey
        jumpingInitialKey = null // one-time use

        return Pager(
            config = PagingConfig(
                pageSize = 100,
                initialLoadSize = 100,
                prefetchDistance = 30,
                enablePlaceholders = true
            ),
            initialKey = initialKey
            ,
            pagingSourceFactory = {
                createJumpingPagingSource(state)
            }
        ).flow
    }

    /**
     * The count query is rebuilt for each state. Each count is paired with the search text read
     * from pageState.value when the count arrives, not with the text of the state that produced
     * it.
     */
    fun getBillsCount() =
        pageState.flatMapLatest { state ->
            val queryBuilder = RoomBillsQueryBuilder()

            val query = queryBuilder
                .buildArchivedBookCustomerCountQuery(state, TAG)
            billInvNoteRepository
                .getBillWithBankNameTransactionTypeCount(query)
        }
            .flowOn(Dispatchers.IO)
            .map { it to pageState.value.searchText }

    /**
     * Gives null when nothing is chosen: no filters, the default sort and no date span. Otherwise
     * each chip is matched by itemId to a SealedCustomerFilter object found by reflection. The !!
     * throws if a chip has no matching object or a subclass is not an object. A null sort falls
     * through to NEWEST.
     */
    fun getCurrentFilterAndSortPair(): Pair<List<SealedFilter>, List<SealedFilter>>? {
        val filterState = _pageState.value.filterState

        return if (filterState.filter.isEmpty() && filterState.sort == archivedPartnerSorts[0] && filterState.dateSpan == null) {
            null
        } else {
            filterState.filter.map {
                RoomBillsQueryBuilder.SealedCustomerFilter::class
                    .sealedSubclasses
                    .map { it.objectInstance!! }
                    .firstOrNull { i -> i.itemId == it.order }!!

            } to
                    if (filterState.sort != null) {
                        listOf(
                            RoomBillsQueryBuilder.SealedCustomerSort::class
                                .sealedSubclasses
                                .map { it.objectInstance!! }
                                .firstOrNull { i -> i.itemId == filterState.sort.order }!!)
                    } else {
                        listOf(RoomBillsQueryBuilder.SealedCustomerSort.NEWEST)
                    }
        }
    }

    /**
     * The reverse of getCurrentFilterAndSortPair. Filters with no matching chip are dropped. A
     * missing or unmatched sort becomes the default first entry. A preset date looks up
     * dateFilters and gives null if none matches, while a custom range gets a FilterOption built
     * from its title and end date. The casts throw if a sealed filter of another kind is passed.
     * All three fields go out in a single state write.
     */
    fun setFilterAndSort(
        filterAndSortState: Pair<List<SealedFilter>, List<SealedFilter>>,
        dateRange: SealedLocalDateRange?
    ) {
        val mappedFilters =
            filterAndSortState.first.mapNotNull { f ->
                archivedPartnerFilters
                    .firstOrNull {
                        it.order ==
                                (f as RoomBillsQueryBuilder.SealedCustomerFilter)
                            .itemId
                    }
            }.toMutableList()

        val mappedSort: FilterOption =
            filterAndSortState.second
                .firstOrNull()
                ?.let { s ->
                    archivedPartnerSorts
                        .firstOrNull {
                            it.order ==
                                    (s as RoomBillsQueryBuilder.SealedCustomerSort)
                                        .itemId
                        }
                        ?: archivedPartnerSorts[0]
                }
                ?: archivedPartnerSorts[0]

        val mappedDateSpan: FilterOption? =
            dateRange?.let { a ->
                if (a.itemId != SealedLocalDateRange.CustomRangeId) {
                    dateFilters.firstOrNull { it.order == a.itemId }
                } else {
                    val (title, endDate) =
                        a.getCorrespondingQueryAndTitle()

                    FilterOption(
                        name = title,
                        order = a.itemId,
                        isSelected = true,
                        queryLocal = endDate ?: ""
                    )
                }
            }

        _pageState.value = _pageState.value.copy(
            filterState = _pageState.value.filterState.copy(
                filter = mappedFilters,
                sort = mappedSort,
                dateSpan = mappedDateSpan
            )
        )
    }

    /**
     * These are two separate writes, so collectors can see the new currency alongside the old
     * partner before the partner update arrives.
     */
    fun setCurrentPartner(currentPartner: SortablePartnerItem, context: Context) {
        setCurrency(SharedPreferencesSettingFile.getCurrncySymbolOfBook(currentPartner.bookId.toHexString(), context))
        _pageState.value = _pageState.value.copy(
            partner = currentPartner
        )
    }


    /**
     * A custom range is rebuilt from the stored start and end dates. A preset is the sealed object
     * whose itemId equals the chip's order, or null if there is none.
     */
    fun getDateRange(): SealedLocalDateRange? {
        val selectedDateRange =
            _pageState.value.filterState.dateSpan

        return selectedDateRange?.let { it ->
            if (it.order == SealedLocalDateRange.CustomRangeId) {
                SealedLocalDateRange.CUSTOM_RANGE(
                    startCustomDate = it.startCustomDate,
                    endCustomDate = it.endCustomDate
                )

            } else {
                SealedLocalDateRange::class
                    .sealedSubclasses
                    .mapNotNull { it.objectInstance }
                    .firstOrNull {
                        it.itemId == selectedDateRange.order
                    }
            }
        }
    }

    fun getFilterStateFlow():Flow<FilterState>{
        return  _pageState.map { it.filterState }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Emits null without a partner. Otherwise it refetches the partner on every state change,
     * including search text edits.
     */
    fun getCurrentPartnerFlow() =
        _pageState.map {
            it.partner?.partnerId?.let {
                partnerRepository.fetchPartner(it)
            }
        }
            .flowOn(Dispatchers.IO)

    /**
     * Does nothing when no partner is selected. The response is posted from the IO dispatcher.
     */
    fun restorePartner() = viewModelScope.launch(Dispatchers.IO) {
        pageState.value.partner?.partnerId?.let {
            val response = partnerRepository.unarchivePartner(it.toHexString())

            responseUnarchivePartner.postValue(response)
        }
    }


    /**
     * Gives a default PartnerSummary until a partner is set. Otherwise each summary is stamped
     * with the partner's bookId as a hex string.
     */
    fun getPartnerSummary(): LiveData<PartnerSummary>{

        return pageState.flatMapLatest { state ->

            if (state.partner == null) {
                flowOf(
                    PartnerSummary()
                )
            } else {
                val query = RoomBillsQueryBuilder()
                    .buildPartnerSummaryQuery(state)

                partnerRepository
                    .observePartnerSummary(query)
                    .map { summary ->
                        summary.copy(bookId = state.partner.bookId.toHexString())
                    }
            }
        }
            .flowOn(Dispatchers.IO)
            .asLiveData()}

    /**
     * Each edit is a new state, so paging, count, summary and the partner flow all rerun.
     */
    fun searchText(searchText: String) {
        _pageState.value =
            _pageState.value.copy(searchText = searchText)
    }

    /**
     * Throws if called before setCurrentPartner.
     */
    fun getCurrentPartner() = _pageState.value.partner!!

}
