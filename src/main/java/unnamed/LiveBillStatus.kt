package unnamed

/**
 * The state of a shared (live) bill request: LiveBillStatusIdle before the request,
 * LiveBillStatusSuccess with the response body, LiveBillStatusError with the server's error text,
 * LiveBillStatusLoading with the exception of a request that could not be made.
 */
sealed interface LiveBillStatus<out T>
