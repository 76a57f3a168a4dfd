package order

import java.math.BigDecimal
import org.bson.types.ObjectId

/**
 * What the seller sends to accept an order: the shipping date, the partner the order's bill goes
 * to, the extra prices (null for none) and the items as accepted.
 */
data class AcceptOrderBody(
    val expectedShippingDate: String?,
    val partnerId: ObjectId,
    val discountPrice: Long?,
    val servicePrice: Long?,
    val shippingPrice: Long?,
    val items: List<Item>,
) {
    /** One accepted line: the product, its amount and its unit price in rials. */
    data class Item(
        val productId: ObjectId,
        val rate: BigDecimal,
        val price: Long?,
    )
}
