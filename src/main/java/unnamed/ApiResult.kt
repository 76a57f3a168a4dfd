package unnamed

import org.json.JSONObject

/**
 * The answer of one server call: PictureDownloadError carries the body, JsonPayload the error
 * message and the server's JSON, DefaultPlaceholder stands for a call still running. Not sealed:
 * two of its subclasses are Java classes.
 */
abstract class ApiResult<out T>(
    val data: T? = null,
    val message: String? = null,
    val json: JSONObject? = null
)
