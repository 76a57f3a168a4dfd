// Stand-in for the store's in-app billing helper (see BillingHelper.kt): hears how setup ended.
package billing

interface SetupCallback {
    fun onSetupFinished(result: PurchaseResult)
}
