package unnamed

/**
 * Counting the stored SMS failed.
 */
class SmsSizeError(override val cause: Throwable) : DataError()
