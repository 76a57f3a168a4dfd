package unnamed

/**
 * The server answered a bank-SMS call with an error; message is the server's message.
 */
class ServerCallFailureException(override val message: String?) : DataError()
