/*
 * Drives a screen of archived income and expense categories shown as paged data. Search text,
 * category type and sort order each sit in their own state flow. processIntent routes each event
 * to a handler that updates both the visible UI state and the matching flow. The three flows are
 * combined, with search text debounced, and each new combination restarts the repository's paging
 * query. Navigation effects go out through a shared flow, and icon names resolve to drawables with
 * a fallback.
 */
package net.galrevo.booking.feature.income_expense.archivedCategories.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import unnamed.ArchivedCategoriesUiEffect
import unnamed.ArchivedCategoriesUiState
import unnamed.ArchivedEvent
import unnamed.CategoryIconUseCase
import unnamed.IncomeExpenseCategoryInteractor
import unnamed.IncomeExpenseFilter
import unnamed.SearchQueryChanged
import unnamed.CategorySortOrder

@HiltViewModel
class ArchivedIncomeExpenseCategoriesViewModel @Inject constructor(
    private val getIncomeExpenseCategoriesListUseCase: IncomeExpenseCategoryInteractor,
    private val getCategoryIconResUseCase: CategoryIconUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(ArchivedCategoriesUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * With no replay or buffer, an effect emitted while no collector is active is dropped.
     */
    private val _uiEffect = MutableSharedFlow<ArchivedCategoriesUiEffect>()
    val uiEffect = _uiEffect.asSharedFlow()

    private val searchQueryFlow = MutableStateFlow("")
    private val categoryTypeFlow = MutableStateFlow<IncomeExpenseCategoryType?>(null)
    /**
     * Starts at NEWEST, and a null sort still queries with NEWEST because of the fallback in the
     * paging flow.
     */
    private val sortFlow = MutableStateFlow<CategorySortOrder?>(CategorySortOrder.NEWEST)

    /**
     * Passes text on only after 250 ms without new input, and skips a value equal to the last one,
     * so typing does not restart the query on each keystroke.
     */
    private val debouncedSearchQuery = searchQueryFlow
        .debounce(250)
        .distinctUntilChanged()

    @OptIn(ExperimentalCoroutinesApi::class)
    val categoriesPagingFlow =
        combine(debouncedSearchQuery, categoryTypeFlow, sortFlow) { query, type, sort ->
            Triple(query, type, sort)
        }
            .flatMapLatest { (query, type, sort) ->
                getIncomeExpenseCategoriesListUseCase.repository.getIncomeExpenseCategories(query, type, sort ?: CategorySortOrder.NEWEST, true)
            }
            .cachedIn(viewModelScope)

    private fun onSearchChanged(query: String) {
        _uiState.update { it.copy(query = query) }
        searchQueryFlow.value = query
    }

    private fun onFilterChanged(filter: IncomeExpenseFilter) {
        _uiState.update { it.copy(filter = filter) }
        categoryTypeFlow.value = filter.type
    }

    private fun onSortChanged(sort: CategorySortOrder?) {
        _uiState.update { it.copy(sortOrder = sort) }
        sortFlow.value = sort
    }

    private fun onBackClicked() {
        viewModelScope.launch {
            _uiEffect.emit(ArchivedCategoriesUiEffect.NavigateBack)
        }
    }

    /**
     * Falls back to the generic category drawable when no icon has this name.
     */
    fun getIconRes(name: String): Int {
        return getCategoryIconResUseCase.repository.getIconResByName(name)
            ?: R.drawable.ic_product_category
    }

    fun processIntent(intent: ArchivedEvent) {
        when (intent) {
            is SearchQueryChanged -> onSearchChanged(intent.query)
            is ArchivedEvent.FilterChanged -> onFilterChanged(intent.filter)
            is ArchivedEvent.SortChanged -> onSortChanged(intent.sort)
        }
    }
}
