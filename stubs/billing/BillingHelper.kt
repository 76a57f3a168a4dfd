// Stand-in for the store's in-app billing helper (billing.*, common.*, tasks.InventoryQueryTask:
// outside code the registry doesn't serve), written from SubscriptionViewModel's calls. No store
// service is ever bound: setup answers that billing is unavailable, every buy intent is refused and
// the inventory is empty, so no purchase ever completes and the user stays unpaid.
package billing

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData

class BillingHelper {
    var setupDone = false
    var disposed = false
    var asyncInProgress = false
    var serviceConnected = MutableLiveData(false)
    var asyncOperation = ""
    var signatureBase64: String? = null
    lateinit var context: Context
    var requestCode = 0
    var purchaseListener: PurchaseCallback? = null
    var purchasingItemType: String? = null

    /** The store's billing service; it refuses every purchase. */
    val service = BillingService()

    fun flagStartAsync(operation: String) {
        asyncOperation = operation
        asyncInProgress = true
    }

    fun flagEndAsync() {
        asyncOperation = ""
        asyncInProgress = false
    }

    fun logDebug(message: String) {}

    /** No store is bound: the listener hears at once that billing is unavailable. */
    fun startSetup(listener: SetupCallback) {
        setupDone = false
        serviceConnected.value = false
        listener.onSetupFinished(PurchaseResult(BILLING_UNAVAILABLE, getResponseDesc(BILLING_UNAVAILABLE)))
    }

    class BillingService {
        /** Every buy intent is refused with BILLING_UNAVAILABLE and carries no intent. */
        fun getBuyIntent(packageName: String, sku: String, developerPayload: String): Bundle =
            Bundle().apply { putInt("RESPONSE_CODE", BILLING_UNAVAILABLE) }
    }

    companion object {
        const val BILLING_UNAVAILABLE = 3

        @JvmStatic
        fun getResponseCodeFromBundle(bundle: Bundle?): Int =
            when (val code = bundle?.get("RESPONSE_CODE")) {
                null -> 0
                is Int -> code
                is Long -> code.toInt()
                else -> throw RuntimeException("Unexpected type for bundle response code: ${code.javaClass.name}")
            }

        @JvmStatic
        fun getResponseDesc(code: Int): String = when (code) {
            0 -> "OK"
            1 -> "User Canceled"
            BILLING_UNAVAILABLE -> "Billing Unavailable"
            else -> "Error $code"
        }
    }
}
