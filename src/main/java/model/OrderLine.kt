package model

import java.math.BigDecimal
import org.bson.types.ObjectId

/** One line of an order the buyer registers: the product, the amount ordered and its unit price in rials. */
data class OrderLine(
    val productId: ObjectId,
    val amount: BigDecimal,
    val price: Long,
)
