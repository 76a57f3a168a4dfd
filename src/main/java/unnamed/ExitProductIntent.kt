package unnamed

import java.math.BigDecimal

/**
 * What the exit (sale) form asks of ExitProductViewModel.reduce.
 */
sealed interface ExitProductIntent

data class AmountChanged(val amount: BigDecimal?) : ExitProductIntent
data class DateChanged(val date: JalaliDate) : ExitProductIntent
data class DescriptionChanged(val description: String?) : ExitProductIntent
data class ProductSelected(val productId: String?, val productName: String?) : ExitProductIntent
data class PurchasePriceChanged(val purchasePrice: Long?) : ExitProductIntent
data class UnitPriceChanged(val unitPrice: Long?) : ExitProductIntent
data class UnitPriceSet(val unitPrice: Long?) : ExitProductIntent
data class RecordLoaded(val record: ProductRecord) : ExitProductIntent
