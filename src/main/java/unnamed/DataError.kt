package unnamed

/**
 * A failure of the bank-SMS repository, passed on in Result.failure.
 */
abstract class DataError : Exception()
