package unnamed

/**
 * An ActionResult that finished with its data.
 */
data class SuccessResult<out T>(val data: T) : ActionResult<T>
