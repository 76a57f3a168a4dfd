package unnamed

import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

/**
 * An income or expense record as the repository returns it: amount is the stored credit. The
 * category and bank account fields come only with list rows; a write's reply leaves them null.
 */
data class ExpenseRecord(
    val id: String,
    val version: String,
    val categoryId: String,
    val amount: Long,
    val connectingId: String?,
    val description: String?,
    val photos: List<String>,
    val date: String,
    val categoryName: String? = null,
    val categoryIcon: String? = null,
    val type: IncomeExpenseCategoryType? = null,
    val bankAccountName: String? = null,
)
