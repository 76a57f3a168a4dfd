/*
 * Backs a product's stock-record screen. One config state flow holds the product id, name,
 * archived flag, filters, sorts, date range and search text. Any change to it rebuilds the paged
 * record list, the filtered count and the product flows through flatMapLatest, and the report
 * request is built from its current value. A separate UI state for the status block holds the
 * summary type, date span and custom range, and loadProductSummary reads it to combine repository
 * price totals with stored quantities into a ProductSummary. Creating a record, downloading the
 * PDF report and restoring an archived product publish loading and then a result through live data
 * or a shared flow. Most reads return nothing until a product id is set, and loadProduct suspends
 * until it is.
 */
package net.galrevo.booking.ui.view.fragments.record

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.galrevo.booking.RoomDatabases.RoomProductRecordsQueryBuilder
import net.galrevo.booking.RoomDatabases.RoomProductsQueryBuilder
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import net.galrevo.booking.ui.product_record.activity.EnterExitProductActivity
import net.galrevo.booking.utilModule.general.toOId
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.FilterAfterReportClickToolTipActions
import net.galrevo.booking.repositories.BillInvNoteRepository
import unnamed.PartnerRepository
import unnamed.DateSpan
import unnamed.ActionResult
import unnamed.ErrorResult
import unnamed.LoadingState
import unnamed.ProductEntity
import unnamed.ProductSummary
import unnamed.SuccessResult
import unnamed.InventoryUiState
import unnamed.ProductRecordCreationBody
import unnamed.ProductRecordsConfig
import unnamed.ProductRecordUseCase
import unnamed.ProductRecordWithBill
import unnamed.ProductRepository
import unnamed.ProductReportRequestDto
import unnamed.ProductReportFilter
import unnamed.InFilter
import unnamed.RangeFilter2
import unnamed.RestoreState
import unnamed.ViewModelBase
import unnamed.SummaryType
import unnamed.RangedDate
import net.galrevo.booking.entities.Partner
import unnamed.BankTransactionBillView
import org.bson.types.ObjectId as EntityId
import androidx.lifecycle.MutableLiveData as Mutex

/**
 * Every mutable value lives in a flow or live data held here and is exposed through getters; the
 * setters replace immutable config and UI-state objects with copies instead of changing them in
 * place.
 */
class ProductRecordsViewModel @Inject constructor(
    private val appRepository: AppRepository,
    private val productRepository: ProductRepository,
    private val partnerRepository: PartnerRepository,
    private val sharedPreferences: SharedPreferences,
    private val billRepository: BillInvNoteRepository,
    private val getProductRecordsReportPdfUseCase: ProductRecordUseCase,
    private val filterAfterReportClickToolTipActions: FilterAfterReportClickToolTipActions
) : ViewModelBase() {
    /**
     * Each setter replaces this through update with copy, so concurrent changes to different
     * fields are not lost; every flow derived from it re-queries on any change, even to a field it
     * does not read.
     */
    private val productRecordsConfig = MutableStateFlow(ProductRecordsConfig())

    /**
     * Stays shared while something collects it and for 5 seconds after the last collector leaves,
     * so a quick resubscribe does not restart the upstream; reads 0 until the first count arrives.
     */
    private val reportClickCount = filterAfterReportClickToolTipActions.clickCountFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    /**
     * Holds LoadingState and then whatever createProductRecordAndSave returns; typed Any?, so the
     * observer has to check which it got.
     */
    private val responseCreateProduct = Mutex<Any?>()

    /**
     * Set by activateSearch and deactivateSearch and observed as LiveData through
     * isSearchActivated.
     */
    private val isSearchEnabled = MutableStateFlow(false)

    /**
     * Starts as a balance summary with no date span, filter index 0 (see onSubjectSelected) and
     * empty date strings; the empty endDateUtc keeps loadProductSummary from passing an end date
     * until a custom range is chosen.
     */
    private val _overallStatusUiState = MutableStateFlow(
        InventoryUiState(
            summaryType = SummaryType.BALANCE,
            selectedDateSpan = null,
            startDate = "",
            startDateUtc = "",
            endDate = "",
            endDateUtc = "",
            selectedFilterIndex = 0,
            selectedDateSpanIndex = 0,
            isSeparated = false
        )
    )

    private val overallStatusUiState = _overallStatusUiState.asStateFlow()

    /**
     * Holds LoadingState while a PDF is requested, then the use case's result; clearReportResponse
     * sets LoadingState(false), so an observer does not act on an old result again.
     */
    private val responseDownloadReport = Mutex<Any?>()

    private val _restoreState = MutableStateFlow<RestoreState>(RestoreState.Idle)
    private val restoreState = _restoreState.asStateFlow()

    /**
     * Filled only by getPurchasePrice; null until that query has answered.
     */
    private val _lastPurchasePrice =
        MutableStateFlow<Long?>(null)
    private val lastPurchasePrice = _lastPurchasePrice.asStateFlow()

    /**
     * Written only by the collector started in loadProductSummary; null before its first combined
     * value.
     */
    private val _productSummary =
        MutableStateFlow<ProductSummary?>(null)
    private val productSummary = _productSummary.asStateFlow()

    fun activateSearch() {
        isSearchEnabled.update { true }
    }

    /** Restoring the archived product as it goes (loading, then done or failed), for the screen's loader and toast. */
    val mUiEvent = MutableSharedFlow<ActionResult<*>>()

    /**
     * With no replay and no buffer, emit waits for the current collectors, and a request made
     * while none is collecting is dropped.
     */
    private val _productEditRequest = MutableSharedFlow<ProductEntity>()

    /** The product, each time the screen's edit item asks to edit it. */
    val productEditRequest = _productEditRequest.asSharedFlow()

    /**
     * Kept so a new loadProductSummary cancels the previous collection; without that, two
     * collectors for different spans would both keep writing _productSummary.
     */
    private var productSummaryJob: Job? = null

    /**
     * The enter/exit stock screen for this product: the form of inventoryType with the product's
     * id, name and unit, and the further extras given (e.g. a record to edit).
     */
    suspend fun createEnterExitIntent(context: Context, inventoryType: String, extraMap: Map<String, String>?): Intent {
        // If the repository finds no product, the name falls back to the config's name and the
        // unit extra is null.
        val product = withContext(Dispatchers.IO) { productRepository.getProduct(getProductId()) }
        return Intent(context, EnterExitProductActivity::class.java).apply {
            putExtra("inventoryType", inventoryType)
            putExtra("productId", getProductId())
            putExtra("productName", product?.name ?: productRecordsConfig.value.productName)
            putExtra("productUnit", product?.unit)
            // Extras from the map are put last, so a key matching one of the fixed extras above
            // overrides it.
            extraMap?.forEach { (key, value) -> putExtra(key, value) }
        }
    }

    /** Creates the record through the repository; responseCreateProduct shows loading, then the result. */
    suspend fun createProductRecord(productRecordCreationBody: ProductRecordCreationBody) {
        responseCreateProduct.postValue(LoadingState())
        responseCreateProduct.postValue(
            withContext(Dispatchers.IO) { productRepository.createProductRecordAndSave(productRecordCreationBody) }
        )
    }

    /**
     * Waits for the screen's product id, reads the product and takes its archived flag into the
     * config, so an archived product's records (kept with productDeleted set) are the ones listed.
     */
    suspend fun loadProduct() {
        // Suspends until a non-empty id is in the config, for example after setProductId's job has
        // run; only the first such id is read, and later id changes are not followed.
        val productId = productRecordsConfig.map { it.productId }.first { it.isNotEmpty() }
        // If no product is found, the archived flag stays as it was.
        withContext(Dispatchers.IO) { productRepository.getProduct(productId) }?.let { setArchived(it.deleted) }
    }

    /**
     * Follows the product's summary for the status block's date span and summary type: the prices
     * from the repository's summary, the entered and exited quantities from the same records. A new
     * call replaces the previous one; with no product id yet there is nothing to read.
     */
    fun loadProductSummary() {
        val productId = getProductId()
        if (productId.isEmpty()) return
        // The status state is read once here, so a later change of span or summary type needs
        // another call.
        val state = overallStatusUiState.value
        // An end date is passed only for the custom range (index 4, set by onCustomRangeSelected)
        // and only when non-empty; the preset spans pass null.
        val endDate = state.endDateUtc.takeIf { state.selectedDateSpanIndex == 4 && it.isNotEmpty() }
        productSummaryJob?.cancel()
        productSummaryJob = viewModelScope.launch {
            // combine emits only after both sources have emitted once, then again each time either
            // of them emits.
            combine(
                productRepository.getProductSummaryFlow(productId, state.selectedDateSpan, isArchived(), state.summaryType, endDate),
                productRepository.localSource.getProductQuantities(productId.toOId(), state.selectedDateSpan?.startDate() ?: "0", isArchived(), endDate)
            ) { prices, quantities ->
                // Quantities are stored in thousandths of the unit.
                val entered = BigDecimal(quantities.fromValue).divide(BigDecimal(1000))
                // Division by 1000 always terminates, so divide without a scale cannot throw;
                // fromValue 2500 and toValue 1000 give 2.5 entered and 1 exited.
                val exited = BigDecimal(quantities.toValue).divide(BigDecimal(1000))
                // BALANCE answers (entries, exits) in toman; PROFIT answers (sales, profit).
                if (state.summaryType == SummaryType.BALANCE) {
                    // The first field is entered minus exited, e.g. 2.5 − 1 = 1.5.
                    ProductSummary(entered - exited, entered, exited, prices.fromValue, prices.toValue)
                } else {
                    // The two price values are swapped relative to the BALANCE branch, so the
                    // fourth field holds the repository's toValue here.
                    ProductSummary(entered - exited, entered, exited, prices.toValue, prices.fromValue)
                }
            }.flowOn(Dispatchers.IO).collect { _productSummary.value = it }
        }
    }

    /** Asks the screen to edit the product it shows; nothing is asked before the product is read. */
    suspend fun requestProductEdit() {
        // productState shares lazily and starts as null, so nothing is emitted until something has
        // collected getProductState and the product row has arrived.
        productState.value?.let { _productEditRequest.emit(it) }
    }

    /**
     * Unlike createProductRecord, this runs on IO, ignores the repository's result and posts
     * nothing to live data; the returned Job lets the caller wait for the save.
     */
    fun addProductRecordToDb(productRecordCreationBody: ProductRecordCreationBody): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            productRepository.createProductRecordAndSave(productRecordCreationBody)
        }
    }

    /**
     * Reads the product id and archived flag once, always asks for a balance summary with no end
     * date, and returns the repository flow without collecting it.
     */
    fun calculateProductStockSummary(
        filter: DateSpan
    ): Flow<Any?> {
        return productRepository.getProductSummaryFlow(
            productRecordsConfig.value.productId,
            filter,
            isArchived(),
            SummaryType.BALANCE,
            null
        )
    }

    fun clearReportResponse() {
        responseDownloadReport.setValue(LoadingState(false))
    }

    /**
     * Builds the server report request from the current config. Filters and sorts are cast to the
     * product-record sealed types, so any other SealedFilter subtype here throws
     * ClassCastException.
     */
    fun createProductReportRequestDto(): ProductReportRequestDto {
        val config = productRecordsConfig.value

        val filters = config.filters
        val dateRange = config.dateRange
        val sorts = config.sorts

        val filterList = filters
            .map { sealedFilter ->
                (sealedFilter as RoomProductRecordsQueryBuilder.SealedProductFilter).reportFilter
            }

        val sortList = sorts
            .map { sealedSort ->
                (sealedSort as RoomProductRecordsQueryBuilder.SealedProductSort).order
            }

        val sortByList = sorts
            .map { sealedSort ->
                (sealedSort as RoomProductRecordsQueryBuilder.SealedProductSort).orderBy
            }

        // dates is null when no range is set; either of its two strings may also be null or empty.
        val dates = dateRange?.toDateRange2()

        // A filter is sent only when there is something to filter on. properties is set only if
        // there is at least one filter, and date only if either bound is present; with no filters
        // and only a start date, properties is null and date carries gt = start with the end as it
        // is.
        val reportFilter =
            if (filterList.isNotEmpty() || !dates?.first.isNullOrEmpty() || !dates?.second.isNullOrEmpty()) {
                ProductReportFilter(
                    properties = if (filterList.isNotEmpty())
                        InFilter(filterList)
                    else null,
                    date = if (!dates?.first.isNullOrEmpty() || !dates?.second.isNullOrEmpty())
                        RangeFilter2(
                            gt = dates?.first,
                            lt = dates?.second
                        )
                    else null
                )
            } else null

        // Only the first sort is sent; a missing or empty sort field falls back to createdAt and
        // desc, and empty search text becomes null.
        return ProductReportRequestDto(
            filter = reportFilter,
            orderBy = sortByList.firstOrNull()?.takeIf { it.isNotEmpty() } ?: "createdAt",
            order = sortList.firstOrNull()?.takeIf { it.isNotEmpty() } ?: "desc",
            search = config.search.takeIf { it.isNotEmpty() }
        )
    }

    fun deactivateSearch() {
        isSearchEnabled.update { false }
    }

    fun downloadProductRecordReportPdf() {
        viewModelScope.launch {
            // Loading is posted before the request is built; the result replaces it.
            responseDownloadReport.postValue(LoadingState())
            // The product id and the request are read from the config now, after loading has been
            // posted, so they reflect the config when the download starts.
            responseDownloadReport.postValue(
                getProductRecordsReportPdfUseCase.download(getProductId(), createProductReportRequestDto())
            )
        }
    }

    fun getActiveBook(symbol: String): String? {
        return appRepository.getActiveBookFromSharePreference(sharedPreferences, symbol)
    }

    suspend fun getBankTransactionBillForView(
        billId: String,
        partnerId: String,
        isArchived: Boolean
    ): BankTransactionBillView? = billRepository.getBankTransactionBillForView(billId, partnerId, isArchived)

    /**
     * First holds the filters, second the sorts.
     */
    fun getCurrentFilterAndSort(): Pair<List<SealedFilter>, List<SealedFilter>> {
        return Pair(productRecordsConfig.value.filters, productRecordsConfig.value.sorts)
    }

    /**
     * The query is built with listCount true and an empty primary key and limit, and the Long
     * count is mapped to Int; flatMapLatest drops the previous count query whenever the config
     * changes.
     */
    fun getFilteredListCount(): Flow<Int> {
        return productRecordsConfig.flatMapLatest { filterAndSortAndPeriod ->
            val sq = RoomProductRecordsQueryBuilder()
                .buildProductQuery(
                    productGlobalId = filterAndSortAndPeriod.productId,
                    filterAndSortPair = Pair(
                        filterAndSortAndPeriod.filters,
                        filterAndSortAndPeriod.sorts
                    ),
                    dateRange = filterAndSortAndPeriod.dateRange,
                    searchValue = filterAndSortAndPeriod.search,
                    primaryKey = "",
                    limitOfRecord = "",
                    listCount = true,
                    archive = filterAndSortAndPeriod.isArchived,
                    calledFrom = "list count"
                )
            productRepository.localSource.getProductRecordsCount(sq).map { it.toInt() }
        }.flowOn(Dispatchers.IO)
    }

    fun getLastPurchasePrice(): StateFlow<Long?> {
        return lastPurchasePrice
    }

    fun getOverallStatusUiState(): StateFlow<InventoryUiState> = overallStatusUiState

    suspend fun getPartner(partnerId: EntityId): Partner {
        return partnerRepository.getPartner(partnerId)
    }

    /**
     * Each call builds a new state flow with the suspending stateIn, which waits for the first
     * product value and then stays active for the whole view-model scope.
     */
    suspend fun getProduct(): StateFlow<ProductEntity?> =
        productRecordsConfig.flatMapLatest { filterAndSortAndPeriod ->
            productRepository.localSource.getProductFlow(filterAndSortAndPeriod.productId)
        }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope)

    fun getProductId(): String {
        return productRecordsConfig.value.productId
    }

    fun getProductRecordsConfig(): MutableStateFlow<ProductRecordsConfig> {
        return productRecordsConfig
    }

    /**
     * Follows the same product source as getProduct but shares it lazily with null as its start
     * value; it depends on productRecordsConfig, which is declared above it.
     */
    private val productState: StateFlow<ProductEntity?> =
        productRecordsConfig.flatMapLatest { filterAndSortAndPeriod ->
            productRepository.localSource
                .getProductFlow(filterAndSortAndPeriod.productId)
        }.flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    fun getProductState(): StateFlow<ProductEntity?> {
        return productState
    }

    fun getProductStockSummary(
        filter: DateSpan,
        summaryType: SummaryType = SummaryType.BALANCE,
        endDate: String? = null
    ) {
        viewModelScope.launch {
            productRepository.getProductSummaryFlow(getProductId(), filter, isArchived(), summaryType, endDate)
        }
    }

    fun getProductSummary(): StateFlow<ProductSummary?> {
        return productSummary
    }

    /**
     * Reads the purchase price once for the current product id, so a later id change needs another
     * call.
     */
    fun getPurchasePrice() {
        viewModelScope.launch {
            _lastPurchasePrice.value = productRepository.localSource.getProductPurchasePrice(
                RoomProductsQueryBuilder().buildPurchasePriceQuery(productRecordsConfig.value.productId)
            )
        }
    }

    fun getReportClickCount(): StateFlow<Int> {
        return reportClickCount
    }

    fun getResponseCreateProduct(): Mutex<Any?> {
        return responseCreateProduct
    }

    fun getResponseDownloadReport(): Mutex<Any?> {
        return responseDownloadReport
    }

    fun getRestoreState(): StateFlow<RestoreState> = restoreState

    /**
     * Returns the mutable flow, so a caller can set the price directly.
     */
    fun get_lastPurchasePrice(): MutableStateFlow<Long?> {
        return _lastPurchasePrice
    }

    /**
     * The increment runs in a coroutine because it is launched here; the caller is not blocked.
     */
    fun incrementReportClickCount() {
        viewModelScope.launch {
            filterAfterReportClickToolTipActions.incrementReportClickCount()
        }
    }

    fun isArchived(): Boolean {
        return productRecordsConfig.value.isArchived
    }

    /**
     * True while no product id is set; as a lazily shared flow, it reads true until something
     * collects it.
     */
    fun isFilterIconIdle(): StateFlow<Boolean> =
        productRecordsConfig.flatMapLatest { filterAndSortAndPeriod ->
            flow {
                emit(filterAndSortAndPeriod.productId.isEmpty())
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            true
        )

    /**
     * Each call wraps the state flow in a new LiveData.
     */
    fun isSearchActivated(): LiveData<Boolean> = isSearchEnabled.asLiveData()

    /**
     * Index 4 is the value loadProductSummary checks before passing endDateUtc; the span is a
     * RangedDate built from the UTC start only.
     */
    fun onCustomRangeSelected(
        start: String,
        startUtc: String,
        end: String,
        endUtc: String
    ) {
        _overallStatusUiState.update { currentUiState ->
            currentUiState.copy(
                selectedDateSpan = RangedDate(startUtc),
                startDate = start,
                startDateUtc = startUtc,
                endDate = end,
                endDateUtc = endUtc,
                selectedDateSpanIndex = 4
            )
        }
    }

    /**
     * The custom date strings are left in place, but loadProductSummary ignores endDateUtc unless
     * the index is 4.
     */
    fun onDateFilterSelected(index: Int, filter: DateSpan?) {
        _overallStatusUiState.update { currentUiState ->
            currentUiState.copy(
                selectedDateSpan = filter,
                selectedDateSpanIndex = index
            )
        }
    }

    /**
     * Tab 0 is a balance with isSeparated false, tab 1 a separated balance and tab 2 a separated
     * profit; any other index leaves the state unchanged. No tab reloads the summary, so
     * loadProductSummary has to be called afterwards.
     */
    fun onSubjectSelected(index: Int) {
        _overallStatusUiState.update { currentUiState ->
            when (index) {
                0 -> {
                    currentUiState.copy(
                        summaryType = SummaryType.BALANCE,
                        selectedFilterIndex = index,
                        isSeparated = false,
                    )
                }

                1 -> {
                    currentUiState.copy(
                        summaryType = SummaryType.BALANCE,
                        selectedFilterIndex = index,
                        isSeparated = true,
                    )
                }

                2 -> {
                    currentUiState.copy(
                        summaryType = SummaryType.PROFIT,
                        selectedFilterIndex = index,
                        isSeparated = true,
                    )
                }

                else -> currentUiState
            }
        }
    }

    /**
     * Each config change builds a new paging query and a new Pager, and flatMapLatest drops the
     * old pager's flow, so the list starts again from the first page.
     */
    fun pagingProductRecordsListWithFilterFlow(): Flow<PagingData<ProductRecordWithBill>>  {
        return productRecordsConfig.flatMapLatest { filterAndSortAndPeriod ->
            logToTAG("productRecordsConfig: $filterAndSortAndPeriod")
            val sortQuery = RoomProductRecordsQueryBuilder().buildProductQueryPaging(
                productId = filterAndSortAndPeriod.productId,
                filterAndSortPair = Pair(
                    filterAndSortAndPeriod.filters,
                    filterAndSortAndPeriod.sorts
                ),
                dateRange = filterAndSortAndPeriod.dateRange,
                searchValue = filterAndSortAndPeriod.search,
                archive = filterAndSortAndPeriod.isArchived,
                calledFrom = "pagingProductRecordsListWithFilterFlow"
            )

            // Rows are loaded 20 at a time.
            val pagingConfig = PagingConfig(pageSize = 20)

            // Paging calls this factory for a fresh source each time the list is invalidated;
            // every source uses the same query built above.
            val pagingSourceFactory = {
                productRepository.getProductRecordsPagingSource(sortQuery)
            }

            Pager(
                config = pagingConfig,
                pagingSourceFactory = pagingSourceFactory
            ).flow
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits loading, then SuccessResult with the id or ErrorResult with the exception's message or
     * a fixed text; like any shared-flow emit, each one reaches only the collectors present at
     * that moment.
     */
    fun restoreProduct(productId: String) {
        viewModelScope.launch {
            mUiEvent.emit(LoadingState())
            runCatching { productRepository.restoreProduct(productId) }
                .onSuccess { mUiEvent.emit(SuccessResult(productId)) }
                .onFailure { mUiEvent.emit(ErrorResult(message = it.message ?: "Error in restore product from server")) }
        }
    }

    fun setActiveBook(bookThatThisRecordIsIn: String) {
        sharedPreferences.edit().putString("active_book", bookThatThisRecordIsIn).apply()
    }

    /**
     * Changing the flag re-runs every config-driven flow, but loadProductSummary and
     * calculateProductStockSummary read it only when they are called.
     */
    fun setArchived(isArchived: Boolean) {
        productRecordsConfig.update {
            it.copy(isArchived = isArchived)
        }
    }

    fun setDateRange(dateRange: SealedLocalDateRange?) {
        productRecordsConfig.update {
            it.copy(dateRange = dateRange)
        }
    }

    fun setFilter(sealedFilters: List<SealedFilter>) {
        productRecordsConfig.update {
            it.copy(filters = sealedFilters)
        }
    }

    fun setFilterSortDateRange(
        sealedFilters: List<SealedFilter>,
        sealedSorts: List<SealedFilter>,
        dateRange: SealedLocalDateRange?,
    ) {
        productRecordsConfig.update {
            it.copy(
                filters = sealedFilters,
                sorts = sealedSorts,
                dateRange = dateRange
            )
        }
    }

    /**
     * The update runs in a coroutine, so getProductId can still return the old id right after this
     * returns; join the Job first, or use loadProduct, which waits for a non-empty id.
     */
    fun setProductId(productId: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            productRecordsConfig.update {
                it.copy(productId = productId)
            }
        }
    }

    fun setProductName(productName: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            productRecordsConfig.update {
                it.copy(productName = productName)
            }
        }
    }

    fun setSearchText(text: String) {
        logToTAG("searchText: $text")
        productRecordsConfig.update {
            it.copy(search = text)
        }
    }

    fun setSort(sealedSorts: List<SealedFilter>) {
        productRecordsConfig.update {
            it.copy(sorts = sealedSorts)
        }
    }

    /**
     * True only when there are no filters, no sorts, no date range and no search text; the product
     * id and the archived flag do not count.
     */
    fun thereIsNoFilter(): Boolean {
        val filterAndSort = getCurrentFilterAndSort().let {
            it.first.isEmpty() && it.second.isEmpty() && productRecordsConfig.value.dateRange == null
        }
        val searchTerm = productRecordsConfig.value.search.isEmpty()
        return filterAndSort && searchTerm
    }
}
