// Stand-in for the store's in-app billing helper (see BillingHelper.kt): a response code (0 is
// success) and its message.
package billing

class PurchaseResult(val response: Int, val message: String) {
    val isSuccess: Boolean get() = response == 0
    val isFailure: Boolean get() = !isSuccess
}
