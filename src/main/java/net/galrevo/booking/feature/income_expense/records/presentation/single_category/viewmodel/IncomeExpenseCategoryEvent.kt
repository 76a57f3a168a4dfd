package net.galrevo.booking.feature.income_expense.records.presentation.single_category.viewmodel

/** One-shot events of SingleIncomeExpenseCategoryViewModel. */
sealed class IncomeExpenseCategoryEvent {
    data class ShowError(val message: String) : IncomeExpenseCategoryEvent()
}
