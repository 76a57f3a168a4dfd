package unnamed

/**
 * The outcome of a repository call as the screens see it: still loading, done with data, or
 * failed with a message (and the server's JSON when there is one).
 */
sealed interface ActionResult<out T>
