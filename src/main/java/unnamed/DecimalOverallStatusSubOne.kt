package unnamed

import java.math.BigDecimal

/**
 * What the decimal status card shows: the overall amount, the left and right amounts with their
 * titles, and whether the amounts are toman sums (profit mode) rather than quantities.
 */
data class DecimalOverallStatusSubOne(
    val amount: BigDecimal,
    val leftAmount: BigDecimal,
    val rightAmount: BigDecimal,
    val leftStatus: StatusLabel,
    val rightStatus: StatusLabel,
    val isSeparatedFlag: Boolean,
)
