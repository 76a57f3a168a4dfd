/*
 * Holds the screen state for the income and expense categories screen: a balance summary for the
 * current filter, a paged category list, and a form to create a category. Screen events come in
 * through processIntent and update private state flows. Those flows drive two pipelines:
 * observeBalanceWidget, which reacts to the filter, and categoriesPagingFlow, which reacts to
 * search, category type and sort. State that lasts goes to uiState, while one-off effects such as
 * errors or a created category go to uiEffect.
 */
package net.galrevo.booking.feature.income_expense.categories.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import unnamed.ViewEffect.CategoryCreatedEffect
import unnamed.CategoryEntry
import unnamed.IncomeExpenseFilter
import unnamed.CategoryIconUseCase
import unnamed.CategoryRepositoryUseCase
import unnamed.IncomeExpenseIntent.ClearCategoryError
import unnamed.IncomeExpenseIntent.ClearCategoryIconError
import unnamed.IncomeExpenseIntent.CreateCategoryIntent
import unnamed.CreateCategoryUseCase
import unnamed.ViewEffect.ErrorMessageEffect
import unnamed.IncomeExpenseIntent.FilterChanged
import unnamed.IncomeExpenseCategoryInteractor
import unnamed.IncomeExpenseIntent
import unnamed.IncomeExpenseUiState
import unnamed.NameValidator
import unnamed.RepositoryHolder
import unnamed.IncomeExpenseIntent.SearchChanged
import unnamed.IncomeExpenseIntent.SortChanged
import unnamed.CategorySortOrder
import unnamed.ViewEffect

/**
 * The init block starts both the balance observation and the icon load, so both run as soon as the
 * view model is built.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class IncomeExpenseViewModel @Inject constructor(
    private val getBalanceWidgetUseCase: CategoryRepositoryUseCase,
    private val getIncomeExpenseCategoriesListUseCase: IncomeExpenseCategoryInteractor,
    private val createCategoryUseCase: CreateCategoryUseCase,
    private val validateCategoryNameUseCase: NameValidator,
    private val getCategoryIconsUseCase: RepositoryHolder,
    private val getCategoryIconResUseCase: CategoryIconUseCase

) : ViewModel() {

    /**
     * This is the single source of screen state. Every change goes through update with copy, so
     * concurrent writers from different coroutines do not lose each other's fields.
     */
    private val _uiState = MutableStateFlow(
        IncomeExpenseUiState(
            isLoading = false,
            balanceWidget = null,
            searchQuery = "",
            isListLoading = false,
            selectedCategoryType = null,
            isCreatingCategory = false,
            filter = IncomeExpenseFilter(null),
            sort = null,
            categoryNameError = null,
            categoryIconError = null,
            categoryIcons = emptyList()
        )
    )
    val uiState: StateFlow<IncomeExpenseUiState> = _uiState.asStateFlow()

    /**
     * There is no replay or buffer, so an effect emitted while nothing collects uiEffect is not
     * delivered later.
     */
    private val _uiEffect = MutableSharedFlow<ViewEffect>()
    val uiEffect = _uiEffect.asSharedFlow()

    /**
     * These input flows are StateFlows, so assigning a value equal to the current one emits
     * nothing and does not trigger a refetch.
     */
    private val filterFlow = MutableStateFlow(IncomeExpenseFilter(null))
    private val searchQueryFlow = MutableStateFlow("")
    private val categoryTypeFlow = MutableStateFlow<IncomeExpenseCategoryType?>(null)
    private val sortFlow = MutableStateFlow<CategorySortOrder?>(null)


    /**
     * Sets the list spinner after the debounce, only for a query that starts a new fetch. A query
     * that settles back on the previous value is dropped by distinctUntilChanged and leaves the
     * spinner as it was.
     */
    private val debouncedSearchQuery = searchQueryFlow
        .debounce(250L)
        .distinctUntilChanged()
        .onEach { _uiState.update { s -> s.copy(isListLoading = true) } }

    /**
     * combine waits for one value from each input, and StateFlows supply their initial values. The
     * first fetch therefore runs with an empty query, a null type and NEWEST, about 250 ms after
     * start because of the debounce. flatMapLatest cancels the previous paging source whenever any
     * input changes.
     */
    val categoriesPagingFlow: Flow<PagingData<CategoryEntry>> = combine(
        debouncedSearchQuery,
        categoryTypeFlow.onEach { _uiState.update { s -> s.copy(isListLoading = true) } },
        sortFlow.onEach { _uiState.update { s -> s.copy(isListLoading = true) } },
    ) { query, type, sort ->
        Triple(query, type, sort)
    }.flatMapLatest { (query, type, sort) ->
        getIncomeExpenseCategoriesListUseCase.fetchCategories(
            query = query,
            categoryType = type,
            sortOrder = sort ?: CategorySortOrder.NEWEST
        )
    }.onEach {
        // This clears the spinner on each PagingData emission from the current source. It does not
        // wait for pages to load.
        _uiState.update { s -> s.copy(isListLoading = false) }
    }
        .cachedIn(viewModelScope)


    /**
     * The paging flow is cold and starts only when the UI collects it.
     */
    init {
        observeBalanceWidget()
        loadCategoryIcons()
    }

    private fun loadCategoryIcons() {
        viewModelScope.launch {
            // The icons are written once, and nothing here reloads them.
            val icons = getCategoryIconsUseCase.repository.getIcons()
            _uiState.update { s -> s.copy(categoryIcons = icons) }
        }
    }

    private fun observeBalanceWidget() {
        // onEach marks loading and records the filter before flatMapLatest switches to the summary
        // for the new filter, cancelling any older request. A failed Result clears loading and
        // emits an error, or a fixed fallback when the message is null. The catch handles
        // exceptions thrown upstream rather than returned as a failed Result.
        filterFlow
            .onEach { filter ->
                _uiState.update { s -> s.copy(isLoading = true, filter = filter) }
            }
            .flatMapLatest { filter ->
                getBalanceWidgetUseCase.repository.getBalanceWidgetSummary(filter)
            }
            .onEach { result ->
                result.fold(
                    onSuccess = { data ->
                        _uiState.update { it.copy(isLoading = false, balanceWidget = data) }
                    },
                    onFailure = { e ->
                        _uiState.update { it.copy(isLoading = false) }
                        _uiEffect.emit(
                            ErrorMessageEffect(message = e.message ?: "خطا در دریافت اطلاعات")
                        )
                    }
                )
            }
            .catch { e ->
                _uiState.update { it.copy(isLoading = false) }
                _uiEffect.emit(
                    ErrorMessageEffect(message = e.message ?: "خطا در دریافت اطلاعات")
                )
            }
            .launchIn(viewModelScope)
    }


    private fun onFilterChanged(filter: IncomeExpenseFilter) {
        _uiState.update { it.copy(filter = filter) }
        filterFlow.value = filter
        // The filter's type also drives the list, so a single filter change refetches both the
        // balance and the categories.
        categoryTypeFlow.value = filter.type
    }

    private fun onCategoryTypeChanged(type: IncomeExpenseCategoryType) {
        _uiState.update { it.copy(selectedCategoryType = type) }
        categoryTypeFlow.value = type
    }

    private fun onSearchChanged(query: String) {
        _uiState.update { it.copy(searchQuery = query) }
        searchQueryFlow.value = query
    }

    /**
     * Name validation runs first, then the icon check. Each rejection clears the other error, so
     * only one error is shown at a time.
     */
    private fun onCreateCategory(name: String, type: IncomeExpenseCategoryType, icon: String) {
        viewModelScope.launch {

            val nameValidation = validateCategoryNameUseCase.validate(name)
            if (nameValidation.isFailure) {
                _uiState.update {
                    it.copy(
                        categoryNameError = nameValidation.exceptionOrNull()?.message,
                        categoryIconError = null
                    )
                }
                return@launch
            }


            // A blank icon is rejected here. For example, " " counts as blank.
            if (icon.isBlank()) {
                _uiState.update {
                    it.copy(
                        categoryNameError = null,
                        categoryIconError = "انتخاب آیکون اجباری است"
                    )
                }
                return@launch
            }


            // isCreatingCategory stays true for the whole createCategory call and is reset on both
            // success and failure.
            _uiState.update {
                it.copy(
                    isCreatingCategory = true,
                    categoryNameError = null,
                    categoryIconError = null
                )
            }
            createCategoryUseCase.createCategory(name, icon, type)
                .onSuccess { data ->
                    _uiState.update { it.copy(isCreatingCategory = false) }
                    _uiEffect.emit(
                        CategoryCreatedEffect(category = data)
                    )
                }
                .onFailure { e ->
                    _uiState.update { it.copy(isCreatingCategory = false) }
                    _uiEffect.emit(
                        ErrorMessageEffect(message = e.message ?: "خطای ناشناخته در ایجاد دسته\u200cبندی")
                    )
                }
        }
    }

    private fun onBackClicked() {
        viewModelScope.launch {

        }
    }

    fun clearCategoryError() {
        _uiState.update { it.copy(categoryNameError = null) }
    }

    fun clearCategoryIconError() {
        _uiState.update { it.copy(categoryIconError = null) }
    }

    /**
     * This returns the bundled default drawable when the name has no matching resource.
     */
    fun getIconRes(name: String): Int = getCategoryIconResUseCase.repository.getIconResByName(name)
        ?: R.drawable.ic_product_category

    fun processIntent(intent: IncomeExpenseIntent) {
        when (intent) {
            is SearchChanged -> onSearchChanged(intent.query)
            is CreateCategoryIntent -> onCreateCategory(
                intent.name,
                intent.type,
                intent.icon
            )

            is FilterChanged -> onFilterChanged(intent.filter)
            is SortChanged -> {
                // Both the displayed sort and the list input are updated. A null sort still
                // fetches with NEWEST.
                _uiState.update { it.copy(sort = intent.sortOrder) }
                sortFlow.value = intent.sortOrder
            }

            // Same effect as clearCategoryError, reached through the intent path.
            ClearCategoryError -> _uiState.update { it.copy(categoryNameError = null) }

            ClearCategoryIconError -> _uiState.update {
                it.copy(
                    categoryIconError = null
                )
            }
        }
    }

}
