package net.galrevo.booking.ui.view.dialog

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Invoice line pricing for the line editor (EditInvoiceRecordBottomSheet).
 */
object InvoiceActionsCreator {

    /**
     * The sale (green) invoice price of a product: its active price less its discount percent.
     * The percent is read as the invoice form reads a typed one (AddNewProductViewModel): kept
     * to 0..100 with one decimal, half up, and the discount rounded half up to a whole number.
     * A percent that is not a number ("null" for a product without one) takes nothing off.
     */
    fun calculateGreenPrice(price: Int, discountPercent: String): Long {
        val percent = discountPercent.trim().toBigDecimalOrNull() ?: return price.toLong()
        val scaledPercent = percent
            .coerceAtLeast(BigDecimal.ZERO)
            .min(BigDecimal("100"))
            .setScale(1, RoundingMode.HALF_UP)
        val discount = BigDecimal.valueOf(price.toLong())
            .multiply(scaledPercent)
            .divide(BigDecimal(100), 0, RoundingMode.HALF_UP)
        return price - discount.toLong()
    }
}
