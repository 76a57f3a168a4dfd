package unnamed

import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

/**
 * The category list's filter: a null type shows income and expense categories alike.
 */
data class IncomeExpenseFilter(val type: IncomeExpenseCategoryType?)
