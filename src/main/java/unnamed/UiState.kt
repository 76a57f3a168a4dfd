package unnamed

import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

/**
 * SingleIncomeExpenseCategoryViewModel's screen state: the category, its record total and count
 * (totalBalance already formatted), the search, filter and sort, and the restore progress of an
 * archived category.
 */
data class UiState(
    val isLoading: Boolean,
    val isBalanceLoading: Boolean,
    val categoryId: String,
    val title: String,
    val categoryType: IncomeExpenseCategoryType,
    val searchQuery: String,
    val totalBalance: String,
    val totalCount: Int,
    val errorMessage: String?,
    val categoryName: String,
    val fromArchived: Boolean,
    val isRestored: Boolean,
    val isRestoreLoading: Boolean,
    val categoryIcon: String,
    val filter: RecordFilter,
    val sort: TransactionListSortOrder,
)
