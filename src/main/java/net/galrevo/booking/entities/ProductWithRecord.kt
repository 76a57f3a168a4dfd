package net.galrevo.booking.entities

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * One line of an invoice being written or edited: how much of the product (a decimal, in the
 * product's unit), the price of one unit in rials, and the product. The screens pass it on as JSON.
 */
@Keep
data class ProductWithRecord(
    val amount: BigDecimal,
    val unitPrice: Long,
    val product: ProductForProductAdapter
)
