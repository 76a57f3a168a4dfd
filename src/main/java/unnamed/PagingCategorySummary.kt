package unnamed

/**
 * A row of the income/expense category list (IncomeExpenseDao.getIncomeExpenseCategories); type
 * is IncomeExpenseCategoryType.value.
 */
data class PagingCategorySummary(
    val id: String,
    val name: String,
    val icon: String,
    val type: Int,
    val isDefault: Boolean,
    val balance: Long,
    val recordsCount: Int,
    val archived: Boolean,
)
