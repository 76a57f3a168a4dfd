package unnamed

import androidx.activity.result.ActivityResultRegistry
import net.galrevo.booking.entities.Plan

/** One payment gateway as PurchaseHelper drives it; each call answers through its callback. */
interface PaymentRepository {
    fun queryPurchases(callback: (Result<List<PaymentRequest>?>) -> Unit)
    fun consumePurchase(purchase: PaymentRequest, callback: (Result<PaymentRequest?>) -> Unit)
    fun launchPurchaseFlow(sku: String, payload: String, registry: ActivityResultRegistry, callback: (Result<PaymentRequest?>) -> Unit)
    /** The direct gateway's payment link for the plan (a CreateTransactionResponse in a PictureDownloadError). */
    fun fetchPaymentLink(plan: Plan, callback: (ApiResult<Any?>) -> Unit)
    suspend fun verifyPayload(): ApiResult<Any?>
}
