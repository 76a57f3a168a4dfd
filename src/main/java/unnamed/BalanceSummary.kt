package unnamed

/**
 * A partner's received and paid counts and sums, as the customer screen's status boxes show them.
 * paidAmount may be negative; the screen shows its magnitude.
 */
data class BalanceSummary(
    val receivedCount: Int?,
    val paidCount: Int?,
    val receivedAmount: Long?,
    val paidAmount: Long?,
)
