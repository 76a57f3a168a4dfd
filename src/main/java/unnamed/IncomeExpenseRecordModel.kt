package unnamed

import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

/**
 * One row of a category's record list (IncomeExpenseRecordListItem): iconDescription is the
 * category name, bankCode the category icon's name, category the record's type.
 */
data class IncomeExpenseRecordModel(
    val id: String,
    val categoryId: String,
    val amount: Long,
    val date: String,
    val description: String?,
    val iconDescription: String,
    val bankCode: String,
    val category: IncomeExpenseCategoryType,
    val bankAccountId: String?,
    val bankName: String?,
    val accountNumber: String?
)
