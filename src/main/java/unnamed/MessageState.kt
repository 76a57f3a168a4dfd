package unnamed

/**
 * An update state that only carries a message for the user, e.g. when the server cannot be asked.
 */
class MessageState(canDodge: Boolean, val message: String) : UpdateState(canDodge)
