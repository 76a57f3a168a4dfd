/*
 * Room result type that flattens all Product columns via @Embedded, adding a stock number and
 * nullable last sell and buy prices.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep
import androidx.room.Embedded
import java.math.BigDecimal

@Keep
data class ProductForProductAdapter(
    @Embedded
    val product: Product,
    val stockNumber: BigDecimal,
    val lastSellPrice: Long?,
    val lastBuyPrice: Long?
)
