package unnamed

/**
 * Counts and amounts of the listed cheques: all, paid, received and spent.
 */
data class ChequeSummary(
    val totalCount: Int,
    val totalAmount: Long,
    val paidCount: Int,
    val paidAmount: Long,
    val receivedCount: Int,
    val receivedAmount: Long,
    val spentCount: Int,
    val spentAmount: Long,
)
