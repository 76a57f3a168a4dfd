package unnamed

/**
 * The income/expense balance widget's totals over live records of unarchived categories; the
 * expense total is non-negative, netAmount keeps the sign of credit.
 */
data class BalanceWidgetSummary(
    val incomeRecordsCount: Int,
    val incomeTotalAmount: Long,
    val expenseRecordsCount: Int,
    val expenseTotalAmount: Long,
    val totalRecordsCount: Int,
    val netAmount: Long,
)
