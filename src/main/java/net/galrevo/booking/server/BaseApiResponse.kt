/*
 * Wraps Retrofit calls into ApiResult values for subclasses. safeApiCall maps a successful
 * response to PictureDownloadError holding the body or the text "success". It maps 401, 429 and
 * other failures to JsonPayload values that carry a message and JSON. A SerializationFailure
 * becomes a fixed maintenance payload with code 540, and any other exception becomes an error
 * payload. The prebuilt JSONObjects live in the companion object, so every call shares the same
 * instances.
 */
package net.galrevo.booking.server

import org.json.JSONObject
import retrofit2.Response
import unnamed.ApiResult
import unnamed.JsonPayload
import unnamed.PictureDownloadError
import unnamed.SerializationFailure

abstract class BaseApiResponse {
    val TAG = "BaseApiResponse"

    companion object {
        /**
         * Built once; each maintenance result holds this same object.
         */
        val SERVER_TEMP_DISABLED_JSON_RESPONSE = JSONObject().let { jsonObject ->

            jsonObject.put("statusCode", 540)
            jsonObject.put("code", 540)
            jsonObject.put("message", "Server is Temporarily Disabled for Maintenance")
            jsonObject.put("error", "Server is Temporarily Disabled for Maintenance")
            jsonObject

        }

        private val TOO_MANY_REQUESTS_JSON_RESPONSE = JSONObject().let { jsonObject ->

            jsonObject.put("statusCode", 429)
            jsonObject.put("code", 429)
            jsonObject.put("message", "لطفا دو دقیقه صبر کنید")
            jsonObject.put("error", "Too many request")
            jsonObject

        }

        val CALL_SUPPORT_JSON_RESPONSE = JSONObject().let { jsonObject ->

            jsonObject.put("statusCode", 9898)
            jsonObject.put("code", 9898)
            jsonObject.put("message", "با پشتیبانی تماس بگیرید")
            jsonObject.put("error", "Call support")
            jsonObject

        }
    }

    /**
     * The message goes under the error key and is also the result's message, with no data.
     */
    private fun <T> error(errorMessage: String): ApiResult<T> {
        val jsonObject = JSONObject()
        jsonObject.put("error",errorMessage)
        return JsonPayload(null ,errorMessage, jsonObject)
    }

    /**
     * A successful response with a body returns the body. One without a body returns the text
     * "success" under an unchecked cast to T. A 401 or 429 gets a fixed payload. Every other
     * failure uses the error body text, or for example "errorCode(500)" when there is none.
     */
    suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): ApiResult<T> {
        try {
            val response: Response<T> = apiCall()
            val body: T? = response.body()


            val url = response.raw().request.url.toString()

            if (response.isSuccessful) {
                body?.let {
                    return PictureDownloadError(it)
                }
                if (response.code() in (200..299)) {

                    return PictureDownloadError("success") as ApiResult<T>
                }
            } else {
                // 401 means the user has been logged out
                if (response.code() == 401) {
                    return error("از حساب کاربری خارج شدید")
                } else if (response.code() == 429) {
                    return JsonPayload(null ,TOO_MANY_REQUESTS_JSON_RESPONSE.toString(), TOO_MANY_REQUESTS_JSON_RESPONSE)
                }
            }

            // The error body can be read only once, since string() consumes it.
            val errorBodyStr  = response.errorBody()?.string()
            return error(errorBodyStr ?: "errorCode(${response.code()})")

        } catch (qr: SerializationFailure) {
            // This catch is placed before the general Exception handler; in the other order it
            // would never be reached.
            return JsonPayload(null ,SERVER_TEMP_DISABLED_JSON_RESPONSE.toString(), SERVER_TEMP_DISABLED_JSON_RESPONSE)
        } catch (e: Exception) {
            // The exception message is wrapped as JSON text, and error then stores that text under
            // the error key, so the error value is JSON nested as a string.
            val jsonObject = JSONObject()
            jsonObject.put("Exception", e.message)

            return error(jsonObject.toString())
        }
    }
}
