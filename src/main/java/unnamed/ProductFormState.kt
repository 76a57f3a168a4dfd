package unnamed

import java.math.BigDecimal

/**
 * The entry (purchase) form of a product: amount in the product's unit, unit price in toman, and
 * the product's last purchase price (in rial) as EnterProductViewModel looks it up.
 */
data class ProductFormState(
    val productId: String?,
    val productName: String?,
    val amount: BigDecimal?,
    val date: JalaliDate,
    val unitPrice: Long?,
    val purchasePrice: Long?,
    val description: String?,
    val recordId: String?,
    val isEditMode: Boolean,
) {
    /** amount × unit price, or null while either is empty or the total does not fit in a Long. */
    val totalPrice: Long?
        get() = if (amount == null || unitPrice == null || isTotalAmountInvalid()) null
        else amount.multiply(BigDecimal.valueOf(unitPrice)).toLong()

    /** The total (amount × unit price) does not fit in a Long. */
    fun isTotalAmountInvalid(): Boolean {
        if (amount == null || unitPrice == null) return false
        return try {
            amount.multiply(BigDecimal.valueOf(unitPrice)).toBigInteger().longValueExact()
            false
        } catch (_: ArithmeticException) {
            true
        }
    }
}
