package unnamed

/**
 * Reading a cheque from the local database failed.
 */
class ChequeGetFailure(cause: Throwable) : Exception(cause)
