package net.galrevo.booking.market.payment

import android.app.Activity
import androidx.activity.result.ActivityResultRegistry
import dagger.hilt.EntryPoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.galrevo.booking.entities.Plan
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.ApiResult
import unnamed.AppComponent
import unnamed.JsonPayload
import unnamed.PaymentRepository
import unnamed.PaymentRequest

/**
 * The direct gateway (PurchaseHelper's GatewayDirect): the plan's payment link comes from the
 * server's /idpay/createTransaction. It has no store purchases, so the billing calls fail with
 * "Billing Unavailable", which PurchaseHelper shows no dialog for.
 */
class DirectPaymentRepository(private val activity: Activity) : PaymentRepository {
    private val unavailable = Throwable("Billing Unavailable")

    override fun fetchPaymentLink(plan: Plan, callback: (ApiResult<Any?>) -> Unit) {
        val appRepository = EntryPoints.get(activity.applicationContext, AppComponent::class.java).appRepositoryProvider.get() as AppRepository
        CoroutineScope(Dispatchers.Main).launch {
            callback(withContext(Dispatchers.IO) { appRepository.createTransaction(plan.id) })
        }
    }

    override fun queryPurchases(callback: (Result<List<PaymentRequest>?>) -> Unit) = callback(Result.failure(unavailable))

    override fun consumePurchase(purchase: PaymentRequest, callback: (Result<PaymentRequest?>) -> Unit) = callback(Result.failure(unavailable))

    override fun launchPurchaseFlow(sku: String, payload: String, registry: ActivityResultRegistry, callback: (Result<PaymentRequest?>) -> Unit) =
        callback(Result.failure(unavailable))

    override suspend fun verifyPayload(): ApiResult<Any?> = JsonPayload(null, unavailable.message, null)
}
