package unnamed

import java.math.BigDecimal

/**
 * The exit (sale) form of a product: amount in the product's unit, prices in toman, and the
 * product's last sale and purchase prices (in rial) as ExitProductViewModel looks them up.
 */
data class ExitProductUiState(
    val productId: String? = null,
    val productName: String? = null,
    val amount: BigDecimal? = null,
    val unitPrice: Long? = null,
    val purchasePrice: Long? = null,
    val description: String? = null,
    val date: JalaliDate = JalaliDate(),
    val recordId: String? = null,
    val isEditing: Boolean = false,
    val lastPurchasePrice: Long? = null,
    val lastPrice: Long? = null,
) {
    /** amount × unit price, or null while either is empty or the total does not fit in a Long. */
    fun totalPrice(): Long? =
        if (amount == null || unitPrice == null || isTotalNotAllowed()) null
        else amount.multiply(BigDecimal.valueOf(unitPrice)).toLong()

    /** What this exit earns: amount × (unit price − purchase price); null while a value is empty. */
    fun profit(): Long? =
        if (amount == null || unitPrice == null || purchasePrice == null || isTotalNotAllowed()) null
        else amount.multiply(BigDecimal.valueOf(unitPrice - purchasePrice)).toLong()

    /** The total (amount × unit price) does not fit in a Long. */
    fun isTotalNotAllowed(): Boolean {
        if (amount == null || unitPrice == null) return false
        return try {
            amount.multiply(BigDecimal.valueOf(unitPrice)).toBigInteger().longValueExact()
            false
        } catch (_: ArithmeticException) {
            true
        }
    }
}
