/*
 * Backs a screen listing the records of one income or expense category, built from navigation
 * arguments read through SavedStateHandle, where a JSON string is parsed with Gson. Three
 * MutableStateFlows hold the filter, the search text and the sort. All three feed a combined,
 * paged records stream, while only the filter feeds a balance summary stream. Both streams write
 * loading flags and results into one shared UiState flow. UI callbacks only push new values into
 * those flows or into UiState; restoreCategory and one-shot error events cover archive restore and
 * paging failures.
 */
package net.galrevo.booking.feature.income_expense.records.presentation.single_category.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.cachedIn
import androidx.paging.map
import androidx.paging.filter
import javax.inject.Inject
import kotlin.Pair
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlin.math.abs

import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import net.galrevo.booking.utilModule.general.CurrencyHelp

import unnamed.IncomeExpenseNavArgs
import com.google.gson.Gson
import unnamed.SingleCategoryMapper
import unnamed.SingleCategoryStore
import unnamed.SingleCategoryUseCase
import unnamed.TransactionListSortOrder
import unnamed.IncomeExpenseUiMapper
import unnamed.RecordFilter
import unnamed.UiState

class SingleIncomeExpenseCategoryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getIncomeExpenseRecordListUseCase: SingleCategoryUseCase,
    private val getIncomeExpenseRecordSummaryUseCase: SingleCategoryMapper,
    private val incomeExpenseUiMapper: IncomeExpenseUiMapper,
    private val restoreCategoryIncomeExpenseUseCase: SingleCategoryStore,
) : ViewModel() {

    /**
     * Throws IllegalStateException while the view model is being built if the argument is absent,
     * so the screen cannot open without it.
     */
    private val navArgsJson = savedStateHandle.get<String>("incomeExpenseNavArgs")
        ?: error("Missing incomeExpenseNavArgs JSON")
    /**
     * checkNotNull guards against Gson returning null for the JSON string.
     */
    private val navArgs: IncomeExpenseNavArgs = checkNotNull(Gson().fromJson(navArgsJson, IncomeExpenseNavArgs::class.java)) {
        "Missing incomeExpenseNavArgs JSON"
    }

    private val categoryId: String = checkNotNull(navArgs.categoryId) {
        "Missing categoryId"
    }

    /**
     * Only the exact string "EXPENSE" selects EXPENSE; null, any other value or different casing
     * falls to INCOME.
     */
    private val categoryType: IncomeExpenseCategoryType = if (navArgs.categoryType == "EXPENSE") {
        IncomeExpenseCategoryType.EXPENSE
    } else {
        IncomeExpenseCategoryType.INCOME
    }

    private val categoryName = navArgs.categoryName.orEmpty()
    /**
     * Read directly from SavedStateHandle, not from the JSON arguments, and false when absent.
     */
    private val fromArchived: Boolean = savedStateHandle["fromArchived"] ?: false
    private val initialFocusRecordId: String? = savedStateHandle["recordId"]
    /**
     * Seeded with the record id passed in, so the UI can focus that record once, until
     * consumeFocus clears it.
     */
    private val _focusedRecordId = MutableStateFlow(initialFocusRecordId)
    val focusedRecordId: StateFlow<String?> = _focusedRecordId.asStateFlow()

    private val categoryIcon = navArgs.categoryIcon ?: "default"

    /**
     * Both loading flags start true and stay true until the first records page and the first
     * summary result arrive. The displayed filter starts as a default RecordFilter, while
     * filterFlow starts with categoryId set.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            isLoading = true,
            isBalanceLoading = true,
            categoryId = categoryId,
            title = categoryType.title,
            categoryType = categoryType,
            searchQuery = "",
            totalBalance = "",
            totalCount = 0,
            errorMessage = null,
            categoryName = categoryName,
            fromArchived = fromArchived,
            isRestored = false,
            isRestoreLoading = false,
            categoryIcon = categoryIcon,
            filter = RecordFilter(),
            sort = TransactionListSortOrder.NEWEST
        )
    )
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Created with no replay, so an event emitted while nothing collects is not delivered later.
     */
    private val _events = MutableSharedFlow<IncomeExpenseCategoryEvent>()
    val events: SharedFlow<IncomeExpenseCategoryEvent> = _events.asSharedFlow()

    /**
     * Being a StateFlow, assigning a filter equal to the current one emits nothing and starts no
     * reload.
     */
    private val filterFlow = MutableStateFlow(RecordFilter(categoryId = categoryId))
    private val searchQueryFlow = MutableStateFlow("")
    private val sortFlow = MutableStateFlow(TransactionListSortOrder.NEWEST)

    /**
     * Each keystroke sets isLoading at once, before debounce. Only a query left unchanged for 250
     * ms passes, so typing "r", "re", "rent" quickly yields just "rent". distinctUntilChanged then
     * drops a query equal to the one before.
     */
    @OptIn(FlowPreview::class)
    private val debouncedSearchQuery = searchQueryFlow
        .onEach {
            _uiState.update { it.copy(isLoading = true) }
        }
        .debounce(250.milliseconds)
        .distinctUntilChanged()

    /**
     * Must stay below the declarations of _uiState and filterFlow, because property initializers
     * and init blocks run in textual order and observeSummaryUpdates reads both.
     */
    init {
        observeSummaryUpdates()
    }

    /**
     * combine emits only after each source has emitted once, and the debounced query emits its
     * initial "" only after 250 ms, so the first load waits that long. flatMapLatest cancels the
     * previous paging stream on every new filter, query or sort. cachedIn keeps loaded pages
     * within viewModelScope for later collectors.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val recordsFlow = combine(
        debouncedSearchQuery,
        filterFlow.onEach {
            _uiState.update { it.copy(isLoading = true) }
        },
        sortFlow.onEach {
            _uiState.update { it.copy(isLoading = true) }
        }
    ) { debouncedQuery, filter, sortOrder ->
        val normalizedQuery = debouncedQuery.ifBlank { null }
        // Forces categoryId, so a filter from the UI cannot switch category. The search text
        // always replaces any query inside the filter, and a blank search becomes null.
        val effectiveFilter = filter.copy(
            categoryId = categoryId,
            query = normalizedQuery
        )
        Pair(effectiveFilter, sortOrder)
    }
        .flatMapLatest { (filter, sortOrder) ->
            getIncomeExpenseRecordListUseCase.getRecordList(
                filter = filter,
                sortOrder = sortOrder,
                onlyPersistent = false,
                forArchive = fromArchived
            )
        }
        .onEach {
            // Cleared when a new PagingData object arrives, not when its pages finish loading;
            // handlePagingLoadStates tracks the actual refresh.
            _uiState.update { it.copy(isLoading = false) }
        }
        .map { pagingData ->
            pagingData.map { model ->
                with(incomeExpenseUiMapper) { model.toUiModel() }
            }
        }
        .map { pagingData ->
            pagingData.filter { true }
        }
        .cachedIn(viewModelScope)

    /**
     * Only filter changes reload the summary. Sort is not used, and query is forced to null, so
     * the total ignores the search text.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun observeSummaryUpdates() {
        filterFlow
            .onEach {
                _uiState.update { it.copy(isBalanceLoading = true) }
            }
            .flatMapLatest { baseFilter ->
                val fixedFilter = baseFilter.copy(categoryId = categoryId, query = null)
                getIncomeExpenseRecordSummaryUseCase.getRecordSummary(categoryId, fixedFilter, forArchive = fromArchived)
            }
            .onEach { result ->
                if (result.isSuccess) {
                    val summary = result.getOrNull()
                    // abs drops the sign, so an amount of -150000 is formatted from 150000. A
                    // success holding null shows 0 with count 0.
                    val formattedBalance = CurrencyHelp
                        .toTomanDelimited(abs(summary?.amount ?: 0L))

                    _uiState.update {
                        it.copy(
                            totalBalance = formattedBalance,
                            totalCount = summary?.count ?: 0,
                            isBalanceLoading = false,
                            errorMessage = null
                        )
                    }
                } else {
                    // On failure, the balance becomes the literal "0" rather than a formatted
                    // value, and the exception message is used if present, otherwise a fixed
                    // fallback text.
                    val userMessage = result.exceptionOrNull()?.message ?: "خطا در دریافت اطلاعات"
                    _uiState.update {
                        it.copy(
                            totalBalance = "0",
                            totalCount = 0,
                            isBalanceLoading = false,
                            errorMessage = userMessage
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Meant to receive the paging adapter's load states; isLoading then mirrors the refresh state.
     * Each call made while refresh is an Error emits another ShowError, launched because emit
     * suspends.
     */
    fun handlePagingLoadStates(loadStates: CombinedLoadStates) {
        val isRefreshing = loadStates.refresh is LoadState.Loading
        _uiState.update { it.copy(isLoading = isRefreshing) }

        val error = loadStates.refresh as? LoadState.Error
        if (error != null) {
            viewModelScope.launch {
                _events.emit(
                    IncomeExpenseCategoryEvent.ShowError(
                        error.error.message ?: "خطا در بارگذاری اطلاعات. لطفاً دوباره تلاش کنید."
                    )
                )
            }
        }
    }

    /**
     * Keeps the displayed filter and filterFlow in step; the new value restarts both the records
     * stream and the summary stream.
     */
    fun onFilterChanged(newFilter: RecordFilter) {
        _uiState.update { it.copy(filter = newFilter) }
        filterFlow.value = newFilter
    }

    /**
     * Restarts only the records stream; the summary does not depend on sort.
     */
    fun onSortChanged(newSort: TransactionListSortOrder) {
        _uiState.update { it.copy(sort = newSort) }
        sortFlow.value = newSort
    }

    fun onReportClick() {}
    fun onFilterClick() {}

    /**
     * The text field state updates at once, while filtering happens only after the debounce on
     * searchQueryFlow.
     */
    fun onSearch(text: String) {
        _uiState.update { state ->
            state.copy(searchQuery = text)
        }
        searchQueryFlow.value = text
    }

    /**
     * Changes only the displayed name in UiState; nothing is sent to the use cases.
     */
    fun updateCategoryName(newName: String) {
        _uiState.update { it.copy(categoryName = newName) }
    }

    /**
     * Collects every result the restore flow emits, and each one updates the state. On success,
     * UiState.fromArchived turns false, but the private fromArchived field keeps its original
     * value, so later record and summary queries still pass it as forArchive.
     */
    fun restoreCategory() {
        viewModelScope.launch {
            _uiState.update { it.copy(isRestoreLoading = true) }
            restoreCategoryIncomeExpenseUseCase(categoryId).collect { result ->
                result.fold(
                    onSuccess = { category ->
                        _uiState.update {
                            it.copy(
                                categoryName = category.name,
                                fromArchived = false,
                                isRestored = true,
                                isRestoreLoading = false
                            )
                        }
                    },
                    onFailure = { throwable ->
                        _uiState.update {
                            it.copy(
                                isRestoreLoading = false,
                                errorMessage = throwable.message
                                    ?: "خطا در بازیابی دسته\u200cبندی"
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * isRestored is a one-shot flag that the UI resets after reacting, so the reaction does not
     * repeat.
     */
    fun onRestoredHandled() {
        _uiState.update { it.copy(isRestored = false) }
    }

    /**
     * Clearing the id stops the UI from applying the initial focus again.
     */
    fun consumeFocus() {
        _focusedRecordId.value = null
    }
}
