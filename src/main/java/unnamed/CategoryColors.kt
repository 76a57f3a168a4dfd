package unnamed

import androidx.compose.ui.graphics.Color
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

/** The circle behind a record's category icon: income or expense background. */
fun categoryBackground(type: IncomeExpenseCategoryType): Color =
    if (type == IncomeExpenseCategoryType.INCOME) StatusColors.incomeBackground else StatusColors.expenseBackground

/** The tint of a record's category icon: income or expense text colour. */
fun categoryTint(type: IncomeExpenseCategoryType): Color =
    if (type == IncomeExpenseCategoryType.INCOME) StatusColors.incomeText else StatusColors.expenseText
