// Stand-in for the store's in-app billing helper (see BillingHelper.kt): a purchase as the store's
// JSON gives it. The stand-in store never returns one.
package billing

import org.json.JSONObject

class PurchaseInfo(val itemType: String?, val originalJson: String) {
    val sku: String
    val purchaseToken: String

    init {
        val json = JSONObject(originalJson)
        sku = json.optString("productId")
        purchaseToken = json.optString("purchaseToken", json.optString("token"))
    }
}
