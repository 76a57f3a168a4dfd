/*
 * Derives an invoice line's totals from its nullable inputs each time they are read. Blank or
 * unparsable discount text counts as zero, and profit is computed only when unit and purchase
 * prices are both set.
 */
package net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice

import java.math.BigDecimal

import unnamed.calculateProfit
import unnamed.hasText
import org.bson.types.ObjectId as EntityId

data class InvoiceProduct(
    val keyId: EntityId = EntityId(),
    val id: String? = null,
    val productName: String? = null,
    val description: String? = null,
    val amount: BigDecimal? = null,
  // Price in rial
    val unitPriceRials: Long? = null,
    val unit: String? = null,
    val discountPriceText: String = "",
    val discountPercentText: String = "",
    val stockNumber: BigDecimal? = null,
    val purchasePrice: Long? = null,
) {
    val discountTotalPrice: Long
        get() {
            // A missing amount or unit price gives 0, not null.
            val nonDiscounted = totalPriceRials ?: return 0L
            val discount = if (!discountPriceText.hasText()) 0L
            else discountPriceText.toLongOrNull() ?: 0L
            // The result is not clamped, so a discount above the total yields a negative value.
            return nonDiscounted - discount
        }
    val profit get() = unitPriceRials?.let { purchasePrice?.let {
        calculateProfit(amount , unitPriceRials , purchasePrice, if (!discountPriceText.hasText()) 0L
        else discountPriceText.toLongOrNull() ?: 0L)
    } }
    val totalPriceRials
        get() = amount?.let {
            unitPriceRials?.let {
                // toLong drops the fraction, so an amount of 2.5 at 3 rials gives 7.
                amount.multiply(BigDecimal.valueOf(unitPriceRials)).toLong()
            }
        }
}
