package net.galrevo.booking.market.payment

import androidx.activity.result.ActivityResultRegistry
import net.galrevo.booking.entities.Plan
import unnamed.ApiResult
import unnamed.JsonPayload
import unnamed.PaymentRepository
import unnamed.PaymentRequest

/**
 * PurchaseHelper's test mode: every call fails with the chosen scenario's message, so each error
 * dialog of the purchase flow can be seen without a store.
 */
class ScenarioPaymentRepository(private val scenario: PurchaseScenario) : PaymentRepository {
    private fun <T> failed(): Result<T> = Result.failure(Throwable(scenario.message))

    override fun queryPurchases(callback: (Result<List<PaymentRequest>?>) -> Unit) = callback(failed())

    override fun consumePurchase(purchase: PaymentRequest, callback: (Result<PaymentRequest?>) -> Unit) = callback(failed())

    override fun launchPurchaseFlow(sku: String, payload: String, registry: ActivityResultRegistry, callback: (Result<PaymentRequest?>) -> Unit) =
        callback(failed())

    override fun fetchPaymentLink(plan: Plan, callback: (ApiResult<Any?>) -> Unit) = callback(JsonPayload(null, scenario.message, null))

    override suspend fun verifyPayload(): ApiResult<Any?> = JsonPayload(null, scenario.message, null)
}
