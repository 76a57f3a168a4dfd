package unnamed

import androidx.compose.ui.graphics.Color
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

/** Background of an income or expense row: light green for income, light red for expense. */
val IncomeExpenseCategoryType.colorOf: Color
    get() = when (this) {
        IncomeExpenseCategoryType.INCOME -> IncomeBackgroundColor
        IncomeExpenseCategoryType.EXPENSE -> ExpenseBackgroundColor
    }

/** Text colour on that background: green for income, red for expense. */
val IncomeExpenseCategoryType.contentColor: Color
    get() = when (this) {
        IncomeExpenseCategoryType.INCOME -> IncomeColor
        IncomeExpenseCategoryType.EXPENSE -> ExpenseColor
    }
