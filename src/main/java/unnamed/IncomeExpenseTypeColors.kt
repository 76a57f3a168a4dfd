package unnamed

import androidx.compose.ui.graphics.Color
import net.galrevo.booking.R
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

/** Icon beside the record detail sheet's title: a green down arrow for income, a red up arrow for expense. */
fun IncomeExpenseCategoryType.headerIcon(): Int = when (this) {
    IncomeExpenseCategoryType.INCOME -> R.drawable.ic_arrow_down_green
    IncomeExpenseCategoryType.EXPENSE -> R.drawable.ic_arrow_up_red
}
