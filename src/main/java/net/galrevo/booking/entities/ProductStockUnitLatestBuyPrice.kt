/*
 * Stock number, unit and last buy price, which may be null.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class ProductStockUnitLatestBuyPrice(
    val stockNumber: BigDecimal,
    val unit: String,
    val lastBuyPrice: Long?
)
