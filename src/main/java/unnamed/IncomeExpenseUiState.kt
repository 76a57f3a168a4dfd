package unnamed

import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

/**
 * The income/expense categories screen's state (IncomeExpenseUiState.java is the compiled form of
 * the same class).
 */
data class IncomeExpenseUiState(
    val isLoading: Boolean,
    val balanceWidget: BalanceWidgetSummary?,
    val searchQuery: String,
    val isListLoading: Boolean,
    val selectedCategoryType: IncomeExpenseCategoryType?,
    val isCreatingCategory: Boolean,
    val filter: IncomeExpenseFilter,
    val sort: CategorySortOrder?,
    val categoryNameError: String?,
    val categoryIconError: String?,
    val categoryIcons: List<CategoryItem>
)
