// Stand-in for the store's in-app billing helper (see ../billing/BillingHelper.kt): the purchase
// signature check. The stand-in holds no store key, so no purchase ever passes it.
package common

object PurchaseSecurity {
    @JvmStatic
    fun verifyPurchase(base64PublicKey: String?, signedData: String, signature: String): Boolean = false
}
