package unnamed

/** What PurchaseHelper reports to its screen. */
interface PurchaseListener {
    fun showDialog(error: ErrorResult2)
    fun onPurchaseCompleted(purchase: PaymentRequest)
    /** The direct gateway's payment page to open. */
    fun onDirectPayment(link: String)
}
