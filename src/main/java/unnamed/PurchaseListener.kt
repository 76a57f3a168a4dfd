package unnamed

import net.galrevo.booking.entities.Plan

/** What PurchaseHelper reports to its screen. */
interface PurchaseListener {
    fun showDialog(error: ErrorResult2)
    fun onPurchaseCompleted(purchase: PaymentRequest)
    /** The direct gateway's payment page to open. */
    fun onDirectPayment(link: String)
    /** The purchase sheet's pay button, for the plan it shows (PurchaseHelper never calls it). */
    fun goToPayment(plan: Plan?) {}
}
