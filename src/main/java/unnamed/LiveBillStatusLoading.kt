package unnamed

/** A LiveBillStatus of a request that failed with an exception, e.g. no network. */
data class LiveBillStatusLoading(val exception: Throwable) : LiveBillStatus<Nothing>
