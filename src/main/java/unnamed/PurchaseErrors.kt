package unnamed

// The errors PurchaseHelper reports; those the user must act on show a dialog.

data class BillingSetupError(val error: String) : ErrorResult2("", error, false)

data object PurchaseQueryError : ErrorResult2("", "ERROR_QUERY_PURCHASES", false)

data object PurchaseConsumeError : ErrorResult2("", "ERROR_CONSUME_PURCHASE", false)

/** A launch that failed; a cancellation by the user shows no dialog. */
data class PurchaseWrapper(val isCancelled: Boolean, val errorMessage: String) :
    ErrorResult2("اشکال در پرداخت", errorMessage, !isCancelled)

data class LinkFetchError(val error: String) : ErrorResult2("اشکال در پرداخت", error, true)

data object TimeoutError : ErrorResult2("اشکال در پرداخت", "ERROR_TIME_OUT", true)
