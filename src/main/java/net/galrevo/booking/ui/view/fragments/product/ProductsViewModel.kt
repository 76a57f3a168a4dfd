/*
 * Drives a product inventory screen. A MutableStateFlow of InventoryConfig holds the chosen
 * filters, sorts, search text and date range, and the setters replace parts of it with copy. The
 * paging list, the filtered count and the filter-icon state each pass that config through
 * flatMapLatest, so each config change rebuilds a Room query and drops the previous source. A
 * second flow, _uiState, keeps the selected summary subject and date span for display, and
 * getInventorySummary collects repository totals into _inventorySummary. The report request and
 * thereIsNoFilter read the config's value at call time, while the LiveData fields receive results
 * posted from coroutines.
 */
package net.galrevo.booking.ui.view.fragments.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.RoomDatabases.RoomProductsQueryBuilder
import net.galrevo.booking.RoomDatabases.CategoryFilter
import net.galrevo.booking.RoomDatabases.RoomProductsQueryBuilder.SealedProductStoreFilters
import net.galrevo.booking.RoomDatabases.RoomProductsQueryBuilder.SealedProductStoreSorts
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import net.galrevo.booking.utilModule.vo.AppRepository
import net.galrevo.booking.RoomDatabases.SealedCategoryFilter
import net.galrevo.booking.utilModule.general.debug
import net.galrevo.booking.utilModule.NetworkResult
import unnamed.CategoryWithScoreResponse2
import unnamed.PictureDownloadError
import unnamed.DateSpan
import unnamed.ActionResult
import unnamed.InFilter
import unnamed.InventoryConfig
import unnamed.SummaryType
import unnamed.InventoryUiState
import unnamed.LoadingState
import unnamed.ProductCatalogStore
import unnamed.ProductReportFilter
import unnamed.ProductReportRequestDto
import unnamed.ProductRepository
import unnamed.SettingsHolder
import unnamed.ProductUseCase
import unnamed.RangeFilter2
import unnamed.RangedDate
import unnamed.FilterAfterReportClickToolTipActions
import unnamed.StockSummary
import unnamed.ViewModelBase
import androidx.lifecycle.MutableLiveData as Mutex

class ProductsViewModel @Inject constructor(
    private val appRepository: AppRepository,
    val productRepository: ProductRepository,
    private val productScreenToolTipActions: ProductCatalogStore,
    getToolTipsUseCase: SettingsHolder,
    val getInventoryReportPdfUseCase: ProductUseCase,
    val filterAfterReportClickToolTipActions: FilterAfterReportClickToolTipActions
) : ViewModelBase() {

    /**
     * Starts true, so the screen treats products as present until getAllProductsCount posts the
     * counted answer.
     */
    private val hasProducts = Mutex(true)
    private val isSearchActivated = Mutex(false)
    /**
     * All three totals start at zero until the first collection in getInventorySummary writes over
     * them.
     */
    private val _inventorySummary = MutableStateFlow(StockSummary(0L, 0L, 0L))
    private val inventorySummary = _inventorySummary.asStateFlow()
    /**
     * Kept so that a new getInventorySummary call can cancel the previous collection; without it,
     * two collections could write the summary in turns.
     */
    private var inventorySummaryJob: Job? = null
    /**
     * Display-only state: the date span, subject and custom dates here do not feed the product
     * queries, which read only inventoryConfig.
     */
    private val _uiState = MutableStateFlow(
        InventoryUiState(
            selectedFilterIndex = 0,
            selectedDateSpanIndex = 0,
            summaryType = SummaryType.BALANCE,
            selectedDateSpan = null,
            startDate = "",
            startDateUtc = "",
            endDate = "",
            endDateUtc = "",
            isSeparated = false
        )
    )
    private val uiState: StateFlow<InventoryUiState> = _uiState.asStateFlow()

    /**
     * The only source for every query built in this class. thereIsNoFilter treats empty lists,
     * empty search text and a null dateRange as no filter.
     */
    private val inventoryConfig = MutableStateFlow<InventoryConfig>(InventoryConfig())

    fun getInventorySummary() = inventorySummary

    fun getUiState() = uiState

    fun getCategories(): LiveData<List<String>> {
        return productRepository.localSource.getProductCategoriesLive()
    }

    /**
     * Writing filter and sort in one update emits one config, so the flatMapLatest flows rebuild
     * their query once rather than twice.
     */
    fun setFilterAndSort(sealedFilters: List<SealedFilter>, sealedSorts: List<SealedFilter>) {
        inventoryConfig.update {
            it.copy(filter = sealedFilters, sort = sealedSorts)
        }
    }

    fun setSearchText(text: String) {
        TAG debug "searchText: $text"
        inventoryConfig.update {
            it.copy(searchText = text)
        }
    }

    fun setFilter(sealedFilters: List<SealedFilter>) {
        inventoryConfig.update {
            it.copy(filter = sealedFilters)
        }

    }

    fun setSort(sealedSorts: List<SealedFilter>) {
        inventoryConfig.update {
            it.copy(sort = sealedSorts)
        }
    }

    fun setDateRange(dateRange: SealedLocalDateRange?) {
        inventoryConfig.update {
            it.copy(dateRange = dateRange)
        }
    }

    /**
     * Changes only _uiState; to narrow the product list by date, setDateRange must also be called.
     */
    fun updateDateFilter(index: Int, filter: DateSpan?) {
        _uiState.update {
            it.copy(selectedDateSpan = filter, selectedDateSpanIndex = index)
        }
    }

    fun resetDateRangeFilter() {
        inventoryConfig.update {
            it.copy(dateRange = null)
        }
    }

    /**
     * One update for all three values gives a single new config, so each dependent query is
     * rebuilt once.
     */
    fun setFilterSortAndDate(
        sealedFilters: List<SealedFilter>,
        sealedSorts: List<SealedFilter>,
        dateRange: SealedLocalDateRange?
    ) {
        inventoryConfig.update {
            it.copy(
                filter = sealedFilters,
                sort = sealedSorts,
                dateRange = dateRange

            )
        }
    }

    fun getAppRepository() = appRepository

    /**
     * Runs the count on Dispatchers.IO and uses postValue, which is needed to set LiveData from a
     * background thread.
     */
    fun getAllProductsCount() = viewModelScope.launch(Dispatchers.IO) {
        hasProducts.postValue(
            productRepository.localSource.getAllProductsCount() > 0
        )
    }

    /**
     * Each new config cancels the count flow of the previous query through flatMapLatest, and
     * flowOn moves query building and the database flow onto Dispatchers.IO.
     */
    fun getFilteredListCount() = inventoryConfig.flatMapLatest { config ->
        val query = RoomProductsQueryBuilder().buildQueryForCountOfFilteredItemsFast(
            config.filter to config.sort,
            config.searchText,
            config.dateRange, from = "[${TAG}](getFilteredListCount)"
        )
        productRepository.localSource.getProductsCountFlow(query)
    }.flowOn(Dispatchers.IO)

    fun getProductScreenToolTipActions() = productScreenToolTipActions

    /**
     * Built the same way as getFilteredListCount but with buildQueryFast, so the list and its
     * count follow the same filter, sort, search and date range.
     */
    fun pagingProductListWithFilterFlow() = inventoryConfig.flatMapLatest { config ->
        val query = RoomProductsQueryBuilder().buildQueryFast(
            config.filter to config.sort,
            config.searchText,
            config.dateRange, from = "[${TAG}](getProductStocksInStore)"
        )
        productRepository.getProductPagingFlow(query)
    }.flowOn(Dispatchers.IO)

    /**
     * Writes the custom dates into _uiState with selectedDateSpanIndex 4 and a RangedDate built
     * from the start UTC string; inventoryConfig is left unchanged.
     */
    fun setCustomRange(
        start: String,
        sUtc: String,
        end: String,
        eUtc: String
    ) {

        _uiState.update {
            it.copy(
                selectedDateSpan = RangedDate(sUtc),
                startDate = start,
                startDateUtc = sUtc,
                endDate = end,
                endDateUtc = eUtc,
                selectedDateSpanIndex = 4
            )
        }

    }

    fun getResponseDownloadReport() = responseDownloadReport
    fun clearReportResponse() {
        responseDownloadReport.postValue(LoadingState(false))
    }

    fun setCategory(category: String?) {
        // Only the first SealedCategoryFilter is compared. Passing the title already set, or null
        // when none is set, changes nothing.
        val isSameSetted =
            category == inventoryConfig.value.filter.filterIsInstance<SealedCategoryFilter>()
                .firstOrNull()?.title
        if (!isSameSetted) {
            if (category != null) {
                // Every SealedCategoryFilter entry is dropped before CategoryFilter(category) is
                // appended.
                val newConfig =
                    inventoryConfig.value.filter.filter { it !is SealedCategoryFilter }.toMutableList()
                // Appending puts the category filter last, after the other filters that were kept.
                newConfig.add(CategoryFilter(category))
                inventoryConfig.update {
                    it.copy(
                        filter = newConfig
                    )
                }
            } else {
                // A null category removes all SealedCategoryFilter entries and keeps the other
                // filters.
                val newConfig = inventoryConfig.value.filter.filter { it !is SealedCategoryFilter }
                inventoryConfig.update {
                    it.copy(
                        filter = newConfig
                    )
                }
            }
        }
    }

    fun getHasProducts() = hasProducts
    suspend fun fetchFileFromInternalStorageOrDownloadFileIfItsNotAvailable(img: File) =
        appRepository.fetchFileFromInternalStorageOrDownloadFileIfItsNotAvailable(img)


    /**
     * Returns the mutable flow itself, so callers can change the config directly without going
     * through the setters here.
     */
    fun getInventoryConfig(): MutableStateFlow<InventoryConfig> {
        return inventoryConfig

    }

    /**
     * Emits true only when filter and sort are empty and dateRange is null. Search text is ignored
     * here, unlike in thereIsNoFilter: the search "bolt" with no filters still gives true.
     */
    fun isFilterIconIdle() = inventoryConfig.flatMapLatest { config ->
        TAG debug "◆Search: ${config.searchText}"
        TAG debug "◆Sort: ${config.sort.map { it.title }}"
        TAG debug "◆Filter: ${config.filter.map { it.title }}"
        flow {
            emit(config.filter.isEmpty() && config.sort.isEmpty() && config.dateRange == null)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Reads the config once at call time instead of observing it, and also requires empty search
     * text; the search "bolt" alone gives false.
     */
    fun thereIsNoFilter() =
        inventoryConfig.value.let { config ->
            config.filter.isEmpty()
                    && config.sort.isEmpty()
                    && config.searchText.isEmpty()
                    && config.dateRange == null
        }

    private val responseDownloadReport = Mutex<ActionResult<File>>()

    /**
     * Builds the request from the config as it is when the coroutine runs and posts the use case's
     * result to responseDownloadReport.
     */
    fun downloadInventoryReportPdf() {
        viewModelScope.launch {
            responseDownloadReport.postValue(getInventoryReportPdfUseCase(createProductReportRequestDto()))
        }
    }


    /**
     * درخواست گزارش موجودی ابزار از سرور
     * در گزارش می‌توان فیلترهای اعمال شده را اعمال کرد
     */
    fun createProductReportRequestDto(): ProductReportRequestDto {

        // SealedProductStoreFilters entries feed properties, and SealedCategoryFilter titles feed
        // categoryName. Each list becomes null in the request when it is empty.
        val categoryFilter: List<String> = inventoryConfig.value.filter
            .filterIsInstance<SealedProductStoreFilters>()
            .map { it.reportFilter }

        val storeFilter: List<String> = inventoryConfig.value.filter
            .filterIsInstance<SealedCategoryFilter>()
            .map {
                it.title
            }

        // Every sort entry must be a SealedProductStoreSorts, since the cast throws
        // ClassCastException for any other type. Only the first entry's order and orderBy reach
        // the request.
        val orderFilter: List<String?> = inventoryConfig.value.sort
            .map { (it as SealedProductStoreSorts).order }


        val orderByFilter: List<String?> = inventoryConfig.value.sort
            .map { (it as SealedProductStoreSorts).orderBy }

        val dateRange = inventoryConfig.value.dateRange

        val startDate = dateRange?.toDateRange2()?.first
        val endDate = dateRange?.toDateRange2()?.second

        val rangeFilter = ProductReportFilter(
            date = when {
                // A one-sided range is kept. For example, start set and end null gives
                // RangeFilter2(gt = start, lt = null).
                startDate.isNullOrEmpty() && endDate.isNullOrEmpty() -> null
                else -> RangeFilter2(gt = startDate, lt = endDate)
            },
            properties = if (categoryFilter.isEmpty()) null else InFilter(categoryFilter),
            categoryName = if (storeFilter.isEmpty()) null else InFilter(storeFilter)
        )

        // Sorts do not count here: with only a sort set, filter is null in the request while
        // orderBy and order still carry the sort.
        val thereIsAtLeastOneFilter = categoryFilter.isNotEmpty()
                || storeFilter.isNotEmpty()
                || !startDate.isNullOrEmpty() || !endDate.isNullOrEmpty()


        // A missing or empty first sort value falls back to the defaults. For example, an empty
        // sort list gives orderBy latestItemCreatedAt and order desc, and empty search text gives
        // search null.
        return ProductReportRequestDto(
            filter = if (thereIsAtLeastOneFilter) rangeFilter else null,
            orderBy = orderByFilter.firstOrNull().takeIf { it.isNullOrEmpty().not() } ?: "latestItemCreatedAt",
            order = orderFilter.firstOrNull().takeIf { it.isNullOrEmpty().not() } ?: "desc",
            search = inventoryConfig.value.searchText.takeIf { it.isEmpty().not() }

        )
    }



    fun getInventorySummary(
        filter: DateSpan?,
        summaryType: SummaryType = SummaryType.BALANCE,
        endDate: String? = null
    ) {
        // Cancelling first means only the latest filter's totals reach _inventorySummary; a null
        // filter passes "0" as the start date.
        inventorySummaryJob?.cancel()
        inventorySummaryJob = viewModelScope.launch {
            productRepository.localSource.getInventorySummary(
                filter?.startDate() ?: "0",
                summaryType,
                endDate
            ).collect {
                // Only averagePrice, balance and profit are copied from each emission into the
                // current summary.
                _inventorySummary.update { summary ->
                    summary.copy(
                        averagePrice = it.averagePrice,
                        balance = it.balance,
                        profit = it.profit
                    )

                }
            }
        }
    }

    /**
     * Returns the repository's summary source for the given start date, with the balance subject
     * and no end date, without collecting it or touching _inventorySummary.
     */
    fun calculateInventorySummary(filter: DateSpan?) =
        productRepository.localSource.getInventorySummary(
            filter?.startDate() ?: "0",
            SummaryType.BALANCE,
            null
        )

    fun onOnboardingStepCompleted(key: String) {
        viewModelScope.launch {
            productScreenToolTipActions.updateTooltipState(key)
        }
    }

    /**
     * Index 0 gives balance not separated, 1 gives balance separated and 2 gives profit separated;
     * any other index leaves the state unchanged.
     */
    fun updateSubject(index: Int) {
        _uiState.update { state ->
            when (index) {
                0 -> state.copy(
                    summaryType = SummaryType.BALANCE,
                    isSeparated = false, selectedFilterIndex = 0
                )

                1 -> state.copy(
                    summaryType = SummaryType.BALANCE,
                    isSeparated = true,
                    selectedFilterIndex = 1
                )

                2 -> state.copy(
                    summaryType = SummaryType.PROFIT,
                    isSeparated = true,
                    selectedFilterIndex = 2
                )

                else -> state
            }
        }
    }

    fun activateSearch() {
        isSearchActivated.postValue(true)
    }

    fun deactivateSearch() {
        isSearchActivated.postValue(false)
    }

    fun isSearchActivated() = isSearchActivated

    fun getToolTipDomain() =
        toolTipDomain

    /**
     * filterNotNull and distinctUntilChanged keep null and repeated tooltip states out. The
     * upstream stays active for 5 seconds after the last subscriber leaves, and the value is null
     * until the first emission.
     */
    private val toolTipDomain: StateFlow<*> = getToolTipsUseCase.repository.dataSource.tooltipStateFlow()
        .filterNotNull()
        .distinctUntilChanged()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )
    fun getReportClickCount(): StateFlow<Int?> = reportClickCount

    /**
     * Reports 0 until the click-count flow first emits, with the same 5-second sharing window as
     * toolTipDomain.
     */
    private val reportClickCount: StateFlow<Int?> =
        filterAfterReportClickToolTipActions.clickCountFlow()
            .let {
                it.stateIn(
                    viewModelScope,
                    SharingStarted.WhileSubscribed(5000),
                    0
                )
            }

    /**
     * Runs in viewModelScope, so the increment is cancelled if the ViewModel is cleared before it
     * finishes.
     */
    fun incrementReportClickCount() {
        viewModelScope.launch {
            filterAfterReportClickToolTipActions.incrementReportClickCount()
        }
    }


    /**
     * The add-product sheet's unit suggestions for a product name, from the AI unit service:
     * Loading while the call runs, then the suggestions or the error's message.
     */
    val unitPredictionsResponse = Mutex<NetworkResult<List<CategoryWithScoreResponse2>>>()

    /**
     * Posts Loading before the call so observers can show progress; the call itself runs on
     * Dispatchers.IO.
     */
    fun getUnitPredictions(productName: String) = viewModelScope.launch(Dispatchers.IO) {
        unitPredictionsResponse.postValue(NetworkResult.Loading)
        val result = appRepository.apiRepository.getUnitAi(productName)
        // A PictureDownloadError result becomes Success with its data cast to the list, or an
        // empty list when data is null; any other result becomes Error wrapping its message.
        @Suppress("UNCHECKED_CAST")
        unitPredictionsResponse.postValue(
            if (result is PictureDownloadError) NetworkResult.Success(result.data as List<CategoryWithScoreResponse2>? ?: listOf())
            else NetworkResult.Error(Exception(result.message))
        )
    }

    /** The suggested units for a product name; null when the service gives none. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchUnit(productName: String): List<CategoryWithScoreResponse2>? =
        (appRepository.apiRepository.getUnitAi(productName) as? PictureDownloadError<*>)?.data as List<CategoryWithScoreResponse2>?

}
