package unnamed

/**
 * A ReportResponse that failed: message is shown to the user (errorResponse is the same text,
 * as the error dialogs read it), source tells where it failed, cause is the exception if any.
 */
data class ErrorState @JvmOverloads constructor(
    val message: String,
    val source: ErrorSource = ErrorSource.NETWORK,
    val cause: Throwable? = null
) : ReportResponse {
    val errorResponse: String get() = message
}
