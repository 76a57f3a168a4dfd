package unnamed

/**
 * The cheque summary's figures as screen state (ChequeSummary's fields), with isLoading while they
 * are fetched.
 */
data class ChequeSummaryState(
    val totalCount: Int = 0,
    val totalAmount: Long = 0L,
    val paidCount: Int = 0,
    val paidAmount: Long = 0L,
    val receivedCount: Int = 0,
    val receivedAmount: Long = 0L,
    val spentCount: Int = 0,
    val spentAmount: Long = 0L,
    val isLoading: Boolean = false,
)
