package unnamed

import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

/**
 * What the income/expense categories screen asks IncomeExpenseViewModel.processIntent to do.
 */
sealed interface IncomeExpenseIntent {
    data class SearchChanged(val query: String) : IncomeExpenseIntent
    data class CreateCategoryIntent(val name: String, val type: IncomeExpenseCategoryType, val icon: String) :
        IncomeExpenseIntent
    data class FilterChanged(val filter: IncomeExpenseFilter) : IncomeExpenseIntent
    data class SortChanged(val sortOrder: CategorySortOrder?) : IncomeExpenseIntent
    data object ClearCategoryError : IncomeExpenseIntent
    data object ClearCategoryIconError : IncomeExpenseIntent
}

/**
 * One-off results IncomeExpenseViewModel sends the screen.
 */
sealed interface ViewEffect {
    data class ErrorMessageEffect(val message: String) : ViewEffect
    data class CategoryCreatedEffect(val category: CategoryEntry) : ViewEffect
}
