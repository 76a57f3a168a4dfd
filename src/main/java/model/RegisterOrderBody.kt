package model

/**
 * What a buyer sends to order from a seller's catalogue: the seller, the buyer's description for
 * the seller, the delivery address and time, the screen's local id and the lines.
 */
data class RegisterOrderBody(
    val sellerPhone: String,
    val emptorComment: String?,
    val address: String?,
    val deliveryTime: String?,
    val localId: String,
    val items: List<OrderLine>,
)
