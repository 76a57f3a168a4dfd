package unnamed

import java.math.BigDecimal

/**
 * What the entry (purchase) form asks of EnterProductViewModel.reduce (UpdatePurchasePrice is the
 * Java class beside this file).
 */
interface EnterProductIntent

/** The amount typed in the amount field. */
data class SetUnitPriceIntent(val value: BigDecimal?) : EnterProductIntent
data class SetDateIntent(val value: JalaliDate) : EnterProductIntent
data class SetProductIntent(val productId: String?, val productName: String?) : EnterProductIntent
/** The unit price typed in the price field. */
data class SetCountIntent(val value: Long?) : EnterProductIntent
data class ProductLoadedIntent(val record: ProductRecord) : EnterProductIntent
/** The description typed in the description field. */
data class SetStatusIntent(val value: String?) : EnterProductIntent
