package unnamed

import java.math.BigDecimal

/**
 * One product's stock summary on its records screen, quantities in the product's unit and prices
 * in toman. In the PROFIT summary totalEntryPrice carries the profit and totalExitPrice the sales.
 */
data class ProductSummary(
    val netQuantity: BigDecimal,
    val totalEntryQuantity: BigDecimal,
    val totalExitQuantity: BigDecimal,
    val totalEntryPrice: Long,
    val totalExitPrice: Long,
)
