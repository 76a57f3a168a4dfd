/*
 * Drives a bank-account transaction screen from one MutableStateFlow, pageState, which holds the
 * bank id, the account, the search text and the filter state. The list, count, summary and
 * filter-option flows are each derived from it with flatMapLatest, so any change to the state
 * re-runs their queries. Those flows emit nothing while bankId is blank, so setBankId has to run
 * before they produce data. UI events change pageState through onEvent. The same snapshot is also
 * turned into a report request whose PDF result is posted to a LiveData.
 */
package net.galrevo.booking.ui.viewModel

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.compose.components.FilterOption
import net.galrevo.booking.compose.components.FilterState
import net.galrevo.booking.compose.components.bankTransactionsFilter
import net.galrevo.booking.compose.components.bankTransactionsSorts
import net.galrevo.booking.compose.components.quickDateSpanList
import net.galrevo.booking.repositories.BankAccountRepository
import net.galrevo.booking.RoomDatabases.RoomBankTransactionsQueryBuilder
import net.galrevo.booking.ui.view.compose.SummaryState
import net.galrevo.booking.ui.view.compose.showAsCamelCasePrice
import net.galrevo.booking.utilModule.general.CurrencyHelp
import unnamed.FilterAfterReportClickToolTipActions
import unnamed.BankAccount
import unnamed.BankAccountsUiState
import unnamed.BankTransactionBillView
import unnamed.ActionResult
import unnamed.BankTransactionMapper
import unnamed.BankTransactionReportRequest
import unnamed.BankTransactionUseCase
import unnamed.BankTransactionsEvent
import net.galrevo.booking.repositories.BillInvNoteRepository
import unnamed.InFilter
import unnamed.LoadingState
import net.galrevo.booking.entities.Partner
import unnamed.PartnerRepository
import unnamed.RangeFilter2
import unnamed.TabState
import unnamed.TransactionReportFilter
import unnamed.TransactionEntry
import unnamed.TransactionWithBillPartnerNameBookName
import org.bson.types.ObjectId as EntityId

@HiltViewModel
class BankTransactionsViewModel @Inject constructor(
    val bankAccountRepository: BankAccountRepository,
    private val partnerRepository: PartnerRepository,
    private val billRepository: BillInvNoteRepository,
    val getBankTransactionsReportPdfUseCase: BankTransactionUseCase,
    private val getBankAccountIncomeExpenseCategoriesUseCase: BankTransactionMapper,
    val filterAfterReportClickToolTipActions: FilterAfterReportClickToolTipActions
) : BaseViewModel() {

    /**
     * The click count is shared while anything collects it and for 5 seconds after the last
     * collector leaves, so a quick configuration change does not restart the upstream. It reads 0
     * until the first value arrives.
     */
    val reportClickCount: StateFlow<Int> =
        filterAfterReportClickToolTipActions.clickCountFlow()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0)

    fun incrementReportClickCount() {
        // The increment runs in viewModelScope, so it is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch {
            filterAfterReportClickToolTipActions.incrementReportClickCount()
        }
    }

    val pageState = MutableStateFlow(BankAccountsUiState.Initial)

    /**
     * Typed Any so it can hold both the initial not-loading LoadingState and whatever
     * restoreBankAccount's flow emits.
     */
    val _restoreBankAccountState = MutableStateFlow<Any>(LoadingState(false))
    val restoreBankAccountState: StateFlow<Any> = _restoreBankAccountState.asStateFlow()

    /**
     * Compose state that starts on the first quick date span.
     */
    var widgetState by mutableStateOf(
        TabState(quickDateSpanList[0], true)
    )

    /**
     * Holds the last report download result; clearReportResponse resets it to a not-loading
     * LoadingState.
     */
    val responseDownloadReport = MutableLiveData<ActionResult<*>>()

    fun getBankTransactionFilterOptions(): Flow<List<FilterOption>> {
        // distinctUntilChanged stops search or filter edits from re-querying categories.
        // flatMapLatest cancels the query for the previous bank when the id changes.
        return pageState
            .map { it.bankId }
            .distinctUntilChanged()
            .filter { it.isNotBlank() }
            .flatMapLatest { bankId ->
                getBankAccountIncomeExpenseCategoriesUseCase.repository.getBankAccountIncomeExpenseCategories(bankId)
                    .map { result ->
                        val categoryRows = result.getOrDefault(emptyList())
                        // Category chips are ordered from 6 upward, so index 0 gets order 6.
                        // Single quotes in the id are doubled, so an id ab'c becomes 'ab''c' and
                        // stays inside the SQL literal.
                        val categoryChips = categoryRows.mapIndexed { index, cat ->
                            FilterOption(
                                name = cat.categoryName,
                                order = index + 6,
                                queryLocal = """
                                    income_expense_record.deleted = 0 AND
                                    income_expense_category.id = '${cat.categoryId.replace("'", "''")}'
                                """.trimIndent(),
                                reportFilter = ""
                            )
                        }
                        // Static filters come first, followed by one chip per category row; a
                        // failed result gives no chips.
                        bankTransactionsFilter + categoryChips
                    }
            }
            .catch { }
            .flowOn(Dispatchers.IO)
    }

    fun clearReportResponse(){
        // postValue can be called from any thread.
        responseDownloadReport.postValue(LoadingState(false))
    }

    fun downloadTransactionReportPdf() {
        viewModelScope.launch {
            // The request is built from the pageState snapshot at the moment the coroutine runs.
            responseDownloadReport.postValue(getBankTransactionsReportPdfUseCase(pageState.value.bankId, createTransactionReportRequestDto()))
        }
    }

    /**
     * Maps the current filter state to the report request. Example: no selected filters and no
     * date span give filter = null, sort "createdAt", sortOn "desc", and searchText null when the
     * query is empty.
     */
    fun createTransactionReportRequestDto(): BankTransactionReportRequest {
        val state = pageState.value
        val filter = state.filterState.filter
        val sort = state.filterState.sort
        // Each selected option contributes its reportFilter, including the empty string set on
        // category chips.
        val reportFilterList = filter.map { it.reportFilter }
        val sortDir = sort?.orderString
        val sortOn = sort?.orderBy
        val dateSpan = pageState.value.filterState.dateSpan
        val gt = dateSpan?.gt
        val lt = dateSpan?.lt
        // A filter object is built only if there is a report filter or a date bound. Inside it,
        // fromTo is set only when gt or lt is non-empty. For example, gt present and lt null gives
        // a RangeFilter2 with lt null.
        val fromTo: TransactionReportFilter? = if (reportFilterList.isNotEmpty() || !gt.isNullOrEmpty() || !lt.isNullOrEmpty()) {
            TransactionReportFilter(
                fromTo = if (!gt.isNullOrEmpty() || !lt.isNullOrEmpty()) RangeFilter2(
                    gt = gt,
                    lt = lt,
                ) else null,
                and = if (reportFilterList.isNotEmpty()) InFilter(reportFilterList) else null
            )
        }else{
            null
        }
        // The request's sort field receives the column (orderBy) and its sortOn field receives the
        // direction (orderString), with defaults when either is null or empty.
        return BankTransactionReportRequest(
            filter = fromTo,
            sort = if (sortOn.isNullOrEmpty()) "createdAt" else sortOn,
            sortOn = if (sortDir.isNullOrEmpty()) "desc" else sortDir,
            searchText = pageState.value.searchQuery.ifEmpty { null }
        )

    }

    fun restoreBankAccount(bankAccountId: String) {
        viewModelScope.launch {
            // Every emission of the restore flow is copied into _restoreBankAccountState until
            // that flow completes.
            bankAccountRepository.restoreBankAccount(bankAccountId).collect { _restoreBankAccountState.value = it }
        }
    }

    fun pagingBankTransactionList(): Flow<PagingData<TransactionEntry>> =
        pageState.filter { it.bankId.isNotBlank() }.flatMapLatest { state ->
            Log.e(TAG, "$state")
            // A fresh SQL query and Pager are built for each emitted state, and flatMapLatest
            // drops the pager of the previous state. cachedIn keeps loaded pages in
            // viewModelScope, but each call to this function creates its own cached flow.
            val sql = RoomBankTransactionsQueryBuilder().buildQueryCompose(state, "[$TAG]pagingBankTransactionList")
            // Pages hold 50 rows, and the next page loads when the list comes within 10 items of
            // the loaded edge.
            Pager(
                config = PagingConfig(
                    pageSize = 50,
                    prefetchDistance = 10,
                    enablePlaceholders = false
                ),
                pagingSourceFactory = { bankAccountRepository.getAllBankTransactionsPaging(sql) }
            ).flow.map {
                // The separator lambda always returns null, so nothing is inserted. The call only
                // re-types the stream from TransactionWithBillPartnerNameBookName to
                // TransactionEntry.
                it.insertSeparators<TransactionWithBillPartnerNameBookName, TransactionEntry> { _, _ -> null }
            }
        }.flowOn(Dispatchers.IO).cachedIn(viewModelScope)

    fun getBankId(): String {
        return pageState.value.bankId
    }

    fun insertFakeTransaction() = viewModelScope.launch(Dispatchers.IO) {
        getBankAccount().asFlow().first()
    }

    /**
     * Each call creates a new LiveData backed by pageState.
     */
    fun getBankAccount(): LiveData<BankAccount?> =  pageState.map { it.bankAccount }.asLiveData()

    fun getFiltersFlow(): Flow<FilterState> = pageState.map { it.filterState }

    /**
     * Builds the deposit and withdraw texts for the summary header; the first two SummaryState
     * texts are always empty.
     */
    fun getBankTransactionsSummaryFlow(): Flow<SummaryState> =
        pageState
            .filter { it.bankId.isNotBlank() }
            .flatMapLatest { state ->
                bankAccountRepository.getFilteredBankTransactionsSummaryFlow(state).map { r ->
                    val depositCountDto = r.depositCount ?: 0L
                    val depositAmountDto = r.depositAmount

                    val depositCountText = buildAnnotatedString {
                        // Locale.US keeps the digits Western regardless of the device locale; a
                        // count of 3 formats as 3 followed by the label.
                        append(String.format(Locale.US, "%d واریز", depositCountDto))
                    }
                    // A null amount shows the fixed placeholder text instead of a price.
                    val depositAmountText = depositAmountDto?.let {
                        CurrencyHelp.toTomanDelimited(it).showAsCamelCasePrice("تومان")
                    } ?: AnnotatedString(" مبلغی ثبت نشده...")

                    val withdrawCountDto = r.withdrawCount ?: 0L
                    val withdrawAmountDto = r.withdrawAmount

                    val withdrawCountText = buildAnnotatedString {
                        append(String.format(Locale.US, "%d برداشت", withdrawCountDto))
                    }
                    val withdrawAmountText = withdrawAmountDto?.let {
                        CurrencyHelp.toTomanDelimited(it).showAsCamelCasePrice("تومان")
                    } ?: AnnotatedString(" مبلغی ثبت نشده...")

                    SummaryState(
                        AnnotatedString(""),
                        AnnotatedString(""),
                        depositCountText,
                        depositAmountText,
                        withdrawCountText,
                        withdrawAmountText
                    )
                }
            }

    fun getListItemsCount(): Flow<Long> =
        pageState.filter { it.bankId.isNotBlank() }.flatMapLatest { state ->
            val sql = RoomBankTransactionsQueryBuilder().buildQueryCountCompose(state,"[$TAG]pagingBankTransactionList")
            bankAccountRepository.getBankTransactionsSize(sql)
        }.flowOn(Dispatchers.IO)

    suspend fun getBankTransactionBillForView(billId: String , partnerId: String , isArchived:Boolean) : BankTransactionBillView? {
        return billRepository.getBankTransactionBillForView(billId, partnerId, isArchived)
    }

    suspend fun getPartner(partnerId: EntityId): Partner? {
        return partnerRepository.getPartner(partnerId)
    }

    /**
     * The account is looked up off the main thread before the state changes. An account that is
     * not found leaves bankAccount null and deleted false.
     */
    fun setBankId(bankId: String) = viewModelScope.launch(Dispatchers.IO) {
        val account = bankAccountRepository.getAccountById(bankId)
        // bankId, deleted and bankAccount are set in one update, so collectors never see the new
        // id paired with the old account.
        pageState.update {
            it.copy(
                bankId = bankId,
                deleted = account?.deleted == true,
                bankAccount = account
            )
        }
    }

    /**
     * Same effect as a Search event, but without logging.
     */
    fun setSearchText(text: String) { pageState.update { it.copy(searchQuery = text) } }
    fun onEvent(event: BankTransactionsEvent) {
        when (event) {
            is BankTransactionsEvent.Search -> {
                Log.d(TAG, event.text)
                pageState.update { it.copy(searchQuery = event.text) }
            }
            is BankTransactionsEvent.Filter -> {
                // A Filter event removes the option from every place it is active. If it is the
                // current sort, the sort resets to the first entry of bankTransactionsSorts. If
                // its order equals the date span's order, the date span is cleared. If it is in
                // the list, it is dropped. All three checks read the snapshot taken before any
                // update, so one option can clear more than one of them.
                val filterOption = event.option
                Log.d(TAG, filterOption.toString())
                val filterState = pageState.value.filterState
                if (filterState.sort == filterOption) {
                    pageState.update { it.copy(filterState = it.filterState.copy(sort = bankTransactionsSorts[0])) }
                }
                // The date span is matched by order rather than equality, so any option with the
                // same order clears it.
                if (filterState.dateSpan?.order == filterOption.order) {
                    pageState.update { it.copy(filterState = it.filterState.copy(dateSpan = null)) }
                }
                if (filterState.filter.contains(filterOption)) {
                    // Re-reads pageState, but the earlier updates only touch sort and dateSpan, so
                    // the list is unchanged.
                    val new = pageState.value.filterState.filter.filterNot { it == filterOption }
                    pageState.update { it.copy(filterState = it.filterState.copy(filter = new)) }
                }
            }
            is BankTransactionsEvent.FiltersChanged -> {
                Log.d(TAG, "${event.filterState}")
                // Replaces the whole filter state, including sort, date span and selected filters.
                pageState.update { it.copy(filterState = event.filterState) }
            }
        }
    }
}
