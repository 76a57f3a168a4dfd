package unnamed

import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

/**
 * One income/expense record as the detail sheet and the edit form show it (the fields of
 * IncomeExpenseRecordDetailQueryModel, with the category type as an enum); amount is in rials.
 */
data class IncomeExpenseRecordDetails(
    val id: String,
    val version: String,
    val categoryId: String,
    val type: IncomeExpenseCategoryType,
    val categoryName: String,
    val categoryIcon: String,
    val categoryArchived: Boolean,
    val date: String,
    val amount: Long,
    val connectingId: String?,
    val bankAccountId: String?,
    val bankAccountName: String?,
    val bankAccountDeleted: Boolean,
    val description: String?,
    val photos: List<String>?,
)
