/*
 * An OkHttp interceptor that adds the stored access token and fixed headers to every request, then
 * sends it. On a 401 it either stops, if a logout is under way, or calls the refresh endpoint. A
 * 200 from refresh saves the new token and retries the request. A 400, 401 or 422 cancels all
 * calls and logs out locally. Any other code is handed back as it is. Network and other exceptions
 * never leave intercept: each becomes a made-up response with a matching code, through
 * buildErrorResponse.
 */
package net.galrevo.booking.server

import android.os.Build
import android.util.Log
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.RoomDatabases.SessionManager
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.NetworkUtils
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

class RefreshTokenInterceptor(
    val sessionManager: SessionManager,
    private val okHttpClient: OkHttpClient
) : Interceptor {

    /**
     * The tag is the runtime class's simple name, used by every log line here.
     */
    private val TAG = this::class.java.simpleName

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            // runBlocking holds the OkHttp thread until the token flow gives its first value. A
            // null token becomes an empty string, so the header is still sent.
            val accessToken: String = runBlocking {
                sessionManager.getAccessToken().first().orEmpty()
            }
            val originalUrl = chain.request().url
            // This is a copy of the original URL, reapplied when the request is retried after a
            // refresh.
            val urlBuilder: HttpUrl = originalUrl.newBuilder().build()
            val originalRequest = chain.request()
                .newBuilder()
                .header("Authorization", "Bearer $accessToken")
                .header("X-Rghm-Version", "V3")
                .header("zpay", "zpay")
                .header("User-Agent", "4.28.1 android: ${Build.VERSION.RELEASE}")
                .build()
            // The Authorization value is replaced by a placeholder in this log, while the other
            // headers are printed as sent.
            Log.d(
                TAG, """
                    Request to ${originalRequest.url}: 
                    headers: ${originalRequest.headers.joinToString { "${it.first}: ${if (it.first.equals("Authorization", ignoreCase = true)) "<redacted>" else it.second}" }}
                    body: ${originalRequest.body?.toString()}
                    url: ${originalRequest.url}
                """.trimIndent()
            )

            val response = chain.proceed(originalRequest)

            // check if we need to refresh
            if (response.code == 401) {
                // While a logout is under way, no refresh is tried. The 401 is closed, every
                // queued and running call on the client is cancelled, and a 666 "Force logout"
                // response is returned.
                if (ActivityUtils.isLoggingOut) {
                    Log.d(TAG, "Response from ${response.request.url} (Forced logout)")
                    response.close()
                    okHttpClient.dispatcher.cancelAll()
                    return buildErrorResponse(chain, 666, "Force logout")
                }
                // Reading the 401 body here consumes it, which is harmless because this response
                // is not returned on any branch below.
                Log.d(
                    TAG, """
                    Response from ${response.request.url}:
                    code: ${response.code}
                    message: ${response.message}
                    body: ${response.body?.string()}
                    headers: ${response.headers.joinToString { "${it.first}: ${it.second}" }}
                    url: ${response.request.url}
                """.trimIndent()
                )
                // The refresh call reuses the decorated request, so it keeps the same headers, but
                // it is a POST to the refresh URL.
                val request = refreshTokenRequestBuilder(originalRequest).build()
                //- call api for refreshing the tokens
                val response401 = chain.proceed(request)
                // A response body can be read only once, so its text is kept for token parsing or
                // for rebuilding the response below.
                val rtResponseText = response401.body!!.string()
                // re-check for new response from rt api
                if (response401.code == 200) {
                    // if everything is ok and the tokens have been updated
                    Log.d(
                        TAG,
                        "Got new response code=${response401.code} after RT, going to retry original request"
                    )
                    // we build the same request but with updated tokens and return its response directly to the service
                    return chain.proceed(
                        recreateOriginalRequestWithNewToken(
                            rtResponseText,
                            originalRequest,
                            urlBuilder
                        )
                    )
                } else if (response401.code == 400 || response401.code == 401 || response401.code == 422) { // user is unauthorized and should be redirected to login
                    // Logout is triggered by any of the three codes. For example, an expired
                    // refresh token answered with 401 cancels all calls, clears the local session
                    // and returns 666.
                    val rUrl: HttpUrl = originalRequest.url.newBuilder().build()
                    Log.d(TAG, "Forcing logout from url $rUrl ..")
                    // clean up
                    okHttpClient.dispatcher.cancelAll()
                    ActivityUtils.logOutLocally()
                    return buildErrorResponse(chain, 666, "Force logout")
                } else { // we didnt get a new refresh token, user is getting an error
                    // In this branch the caller receives the refresh call's response, for example
                    // a 500 from the refresh endpoint, instead of the first 401.
                    val rUrl: HttpUrl = request.url.newBuilder().build()
                    Log.d(
                        TAG, """
                    Response from ${rUrl} after rt:
                    code: ${response401.code}
                    message: ${response401.message}
                    body: $rtResponseText
                    url: $rUrl
                """.trimIndent()
                    )
                    // reconstruct the rtResponse body -> we've read its body so we cannot pass it as it is
                    return response401.newBuilder().body(
                        rtResponseText.toResponseBody(response401.body?.contentType())
                    ).build()
                }
            }

            // Any code other than 401 passes through untouched.
            response
        } catch (e: SocketTimeoutException) {
            // The catch order matters: specific network exceptions are mapped before the general
            // Exception. A timeout gives 408, an unknown host 503 and a refused connection 502.
            // Anything else, including a JSON parse error during refresh, gives 500.
            Log.d(TAG, "${e.message} from ${chain.request().url}")
            buildErrorResponse(chain, 408, "Request timed out")
        } catch (e: TimeoutException) {
            e.printStackTrace()
            buildErrorResponse(chain, 408, "Request timed out")
        } catch (e: UnknownHostException) {
            Log.d(
                TAG,
                "${e.message} from ${chain.request().url}, this device may be offline."
            )
            buildErrorResponse(chain, 503, "Unknown host")
        } catch (e: ConnectException) {
            Log.d(TAG, "${e.message} from ${chain.request().url}")
            buildErrorResponse(chain, 502, "Connection refused")
        } catch (e: Exception) {
            Log.d(TAG, "${e.message} from ${chain.request().url}")
            buildErrorResponse(chain, 500, "Unknown error")
        }
    }

    /**
     * No server is involved here. The response reuses the chain's undecorated request, uses
     * HTTP/1.1, and carries the message as a text/plain body.
     */
    private fun buildErrorResponse(chain: Interceptor.Chain, code: Int, message: String): Response {
        return Response.Builder().code(code).message(message).protocol(Protocol.HTTP_1_1)
            .request(chain.request()).body(message.toResponseBody("text/plain".toMediaTypeOrNull()))
            .build()
    }

    private fun recreateOriginalRequestWithNewToken(
        rtResponse: String, originalRequest: Request, url: HttpUrl
    ): Request {
        // Invalid JSON throws here and ends in intercept's general catch as a 500.
        val jsonData = JSONObject(rtResponse)
        // Missing keys fall back to the defaults given here, and those values are saved and used
        // just like real ones.
        val newAccessToken = jsonData.optString("accessToken", "")
        val accessTokenTTL = jsonData.optLong("accessTokenTTL", 0)
        // The tokens are saved before the retry, so later requests read the new token through
        // getAccessToken.
        runBlocking {
            sessionManager.saveAccessToken(newAccessToken)
            sessionManager.saveAccessTokenTTL(accessTokenTTL)
        }
        // Only Authorization and the URL change; method, body and the other headers come from the
        // decorated original.
        return originalRequest.newBuilder().header("Authorization", "Bearer $newAccessToken")
            .url(url).build()
    }

    /**
     * builds the request to fetch new tokens
     * @return - returns the builder of the refresh token call
     */
    private fun refreshTokenRequestBuilder(originalRequest: Request): Request.Builder {
        val refreshTokenStr = runBlocking { sessionManager.getRefreshToken().first() }
        // The path is joined by plain string concatenation, so the server address must already end
        // with a separator.
        val rtUrl = NetworkUtils.getServerAddress() + "users/refreshToken"
        val body = JSONObject()
        body.put("refreshToken", refreshTokenStr)
        val bodyStr = body.toString()
        val requestBody1 = bodyStr.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // newBuilder keeps the original headers; post and url replace the method, body and target.
        return originalRequest.newBuilder().post(requestBody1).url(rtUrl)
    }
}
