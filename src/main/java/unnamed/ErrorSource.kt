package unnamed

/**
 * Where an ErrorResult failed.
 */
enum class ErrorSource { NETWORK, DATABASE, SYNC }
