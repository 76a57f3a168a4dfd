package model

import java.math.BigDecimal
import org.bson.types.ObjectId

/**
 * One line of a catalogue order as the complete-order screen lists it: the product, its
 * description, its unit price in rials, the amount ordered, its name and unit.
 */
data class OrderInvoiceItem(
    val id: ObjectId,
    val description: String?,
    val price: Long,
    val quantity: BigDecimal,
    val name: String,
    val unit: String? = null,
)
