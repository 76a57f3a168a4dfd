package net.galrevo.booking.entities

import androidx.annotation.Keep
import androidx.room.Embedded
import unnamed.ProductEntity

/**
 * Embedded flattens the product row's columns (all of table Product, as ProductEntity holds them)
 * into this row; unitPrice may be null.
 */
@Keep
data class ProductWithSellPrice(
    @Embedded val product: ProductEntity,
    val unitPrice: Long?
)
