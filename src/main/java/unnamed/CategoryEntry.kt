package unnamed

import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

/**
 * An income or expense category as its screens list it: amount is the sum of its records in
 * rials, count their number; isDefault marks the categories every user starts with.
 */
data class CategoryEntry(
    val id: String,
    val name: String,
    val icon: String,
    val type: IncomeExpenseCategoryType,
    val amount: Long,
    val count: Int,
    val isDefault: Boolean,
    val isArchived: Boolean
)
