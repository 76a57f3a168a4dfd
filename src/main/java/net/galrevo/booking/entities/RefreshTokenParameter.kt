/*
 * Pairs an access token string with its accessTokenTTL value.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep

@Keep
data class RefreshTokenParameter(
    val accessTokenTTL: Long,
    val accessToken: String
)
