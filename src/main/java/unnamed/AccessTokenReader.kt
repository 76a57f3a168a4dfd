/*
 * Reads the session's access token, returning an empty string when none comes back.
 */
package unnamed

import net.galrevo.booking.server.RefreshTokenInterceptor

class AccessTokenReader(private val interceptor: RefreshTokenInterceptor) {
    suspend operator fun invoke(): String =
        kotlinx.coroutines.flow.b.v(interceptor.sessionManager.getAccessToken()) as String? ?: ""
}
