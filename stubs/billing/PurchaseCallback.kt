// Stand-in for the store's in-app billing helper (see BillingHelper.kt): the buy flow's listener.
package billing

interface PurchaseCallback {
    fun onPurchaseFinished(result: PurchaseResult, info: PurchaseInfo?)
}
