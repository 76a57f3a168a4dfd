package unnamed

import java.math.BigDecimal

/**
 * One line of the invoice items list: its product (null for a line typed in by hand, which then
 * carries its own name and unit), quantity and unit price. The editor sheet copies it with new
 * values; the list's diff callback reads product.
 */
data class InvoiceItemModel(
    @JvmField val product: Product3?,
    val name: String?,
    val unit: String?,
    val quantity: BigDecimal,
    val unitPrice: Long,
)
