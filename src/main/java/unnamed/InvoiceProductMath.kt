package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The profit of an invoice line, worked out as RecordListAdapter does for a stored record:
 * |quantity| × (sellingPrice − buyingPrice) − discount, floored to a whole number. Null without a
 * quantity, or when the result does not fit a Long.
 */
fun calculateProfit(quantity: BigDecimal?, sellingPrice: Long, buyingPrice: Long, discount: Long): Long? {
    if (quantity == null) return null
    return try {
        quantity.abs().multiply(BigDecimal.valueOf(sellingPrice - buyingPrice))
            .subtract(BigDecimal.valueOf(discount))
            .setScale(0, RoundingMode.FLOOR).longValueExact()
    } catch (e: ArithmeticException) {
        null
    }
}

/** Whether the text holds anything besides spaces and zero-width non-joiners (ComposeHelpers.isNotBlankIgnoringZws). */
fun String.hasText(): Boolean = trim().replace("\u200C", "").replace(" ", "").isNotEmpty()
