/*
 * Holds the form state for a product being added to an invoice and derives its money values from
 * it. totalPriceRials multiplies quantity by unit price. discountTotalPriceRials subtracts the
 * typed discount price from that total. profit passes quantity, both prices and the same discount
 * to calculateProfit. toInvoiceProduct copies the fields into an InvoiceProduct.
 */
package net.galrevo.booking.ui.create_bill_invoice.viewmodel.add_new_product

import java.math.BigDecimal
import java.math.RoundingMode
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.InvoiceProduct
import unnamed.DiscountType
import unnamed.calculateProfit
import unnamed.hasText
import unnamed.normalizeName

data class NewProductDataState(
    val productId: String? = null,
    val productName: String? = null,
    val description: String? = null,
    val amount: BigDecimal? = null,
    val stockNumber: BigDecimal? = null,
    /**
     * Unit selling price per item in Rials (integer). Null means not set.
     */
    val unitPriceRials: Long? = null,
    val unit: String? = null,
    val discountPriceText: String = "",
    val discountPercentText: String = "",
    val isExistingProductSelected: Boolean = false,
    val lastEditedDiscountField: DiscountType = DiscountType.PRICE,
    val purchasePrice : Long? = null,
) {
    /** Computed total in Rials, or null if inputs are incomplete. Returns -1 on overflow. */
    val totalPriceRials: Long?
        get() {
            // The product is floored to whole Rials: 2.5 × 333 = 832.5 gives 832. longValueExact
            // throws when the result exceeds the Long range, and that case is returned as -1.
            val qty = amount
            val price = unitPriceRials
            if (qty == null || price == null) return null
            return try {
                qty.multiply(BigDecimal.valueOf(price))
                    .setScale(0, RoundingMode.FLOOR)
                    .longValueExact()
            } catch (_: ArithmeticException) {
                -1L
            }
        }

    /**
     * A null total yields 0. Discount text that is blank or not a whole number subtracts nothing,
     * so 1000 with "abc" stays 1000.
     */
    val discountTotalPriceRials: Long
        get() = totalPriceRials?.minus(
            discountPriceText.takeIf { it.hasText() }?.toLongOrNull() ?: 0L
        ) ?: 0

    /**
     * A trailing dot left while typing the percent is dropped, so "12." is stored as "12".
     */
    fun toInvoiceProduct() = InvoiceProduct(
        id = productId,
        productName = productName?.let { normalizeName(it) },
        description = description,
        amount = amount,
        unitPriceRials = unitPriceRials,
        unit = unit,
        discountPriceText = discountPriceText,
        discountPercentText = discountPercentText.removeSuffix("."),
        stockNumber = stockNumber,
        purchasePrice = purchasePrice
    )

    val profit: Long?
        get() {
            // Only the two prices are required here; quantity may be null when passed to
            // calculateProfit.
            val quantity = amount
            val sellingPrice = unitPriceRials
            val buyingPrice = purchasePrice

            // Guard clause for required fields
            if (sellingPrice == null || buyingPrice == null) return null

            return calculateProfit(
                quantity = quantity,
                sellingPrice = sellingPrice,
                buyingPrice = buyingPrice,
                discount = this.discountPriceText.takeIf { it.hasText() }?.toLongOrNull()
                    ?: 0
            )
        }

    /**
     * This is true only when both inputs are set and their product overflowed, which
     * totalPriceRials reports as -1.
     */
    fun isTotalPriceInvalid() : Boolean{
        return amount != null && unitPriceRials != null && totalPriceRials == -1L
    }
}
