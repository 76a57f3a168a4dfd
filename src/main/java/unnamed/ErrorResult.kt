package unnamed

import org.json.JSONObject

/**
 * An ActionResult that failed. message is what the user is shown, json the server's error body
 * when the failure came from the network, source where it failed.
 */
data class ErrorResult @JvmOverloads constructor(
    val data: Any? = null,
    val message: String,
    val json: JSONObject? = null,
    val source: ErrorSource = ErrorSource.NETWORK
) : ActionResult<Nothing> {
    val error: String get() = message
}
