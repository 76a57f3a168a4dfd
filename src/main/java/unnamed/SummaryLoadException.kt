package unnamed

/**
 * Reading the cheque summary from the local database failed.
 */
class SummaryLoadException(cause: Throwable) : Exception(cause)
