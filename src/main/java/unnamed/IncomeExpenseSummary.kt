package unnamed

/**
 * The income/expense balance widget: record counts and totals (rials) of live records in
 * unarchived categories; expenseTotalAmount is positive, netAmount is the signed sum.
 */
data class IncomeExpenseSummary(
    val incomeRecordsCount: Int,
    val incomeTotalAmount: Long,
    val expenseRecordsCount: Int,
    val expenseTotalAmount: Long,
    val totalRecordsCount: Int,
    val netAmount: Long,
)
