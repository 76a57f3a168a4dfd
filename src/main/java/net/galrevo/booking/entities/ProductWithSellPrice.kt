package net.galrevo.booking.entities

import androidx.annotation.Keep
import androidx.room.Embedded

/**
 * Embedded flattens Product's columns into this row; unitPrice may be null.
 */
@Keep
data class ProductWithSellPrice(
    @Embedded val product: Product,
    val unitPrice: Long?
)
