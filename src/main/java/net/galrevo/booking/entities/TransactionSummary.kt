package net.galrevo.booking.entities

/**
 * A partner's bills over a date span: the sum and count of the positive and of the negative
 * amounts (for the profit summary, the invoices' sales and profit sums, without counts).
 */
data class TransactionSummary(
    val positiveCount: Long?,
    val positiveSum: Long?,
    val negativeCount: Long?,
    val negativeSum: Long?
)
