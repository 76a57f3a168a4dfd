package unnamed

/**
 * A ReportResponse that finished with its data.
 */
data class SuccessState<out T>(val data: T) : ReportResponse
