package unnamed

interface PaymentGateway {
    /**
     * The amount is passed as a String; the result may be null.
     */
    suspend fun request(amount: String): String?
    fun setListener(listener: ProductForProductAdapter)
}
