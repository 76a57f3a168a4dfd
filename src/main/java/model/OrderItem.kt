package model

import java.math.BigDecimal
import order.AcceptOrderBody
import org.bson.types.ObjectId

/**
 * One line of an in-app order: the product, the amount ordered (rate) and the unit price in
 * rials (null while the seller has not priced it).
 */
data class OrderItem(
    val product: Product,
    val rate: BigDecimal,
    val price: Long?,
) {
    /** The ordered product as the order carries it; images are photo object names. */
    data class Product(
        val id: ObjectId,
        val name: String,
        val unit: String?,
        val isDeleted: Boolean,
        val images: List<String>?,
    )

    /** rate x unit price in rials; an unpriced line counts zero. */
    fun calculateTotalPrice(): BigDecimal = rate.multiply(BigDecimal.valueOf(price ?: 0L))

    fun toAcceptItem() = AcceptOrderBody.Item(product.id, rate, price)
}
