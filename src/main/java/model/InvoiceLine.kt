package model

import java.math.BigDecimal
import net.galrevo.booking.entities.Product

/**
 * One line of the invoice that InvoiceCreatorActivity prints, as the invoice forms pass it (a JSON
 * list in the "invoiceItems" extra): the amount sold (a decimal, shown with the product's unit),
 * the unit price in rials (its sign is the invoice's direction) and the product.
 */
data class InvoiceLine(
    val amount: BigDecimal,
    val unitPrice: Long,
    val product: Product,
)
