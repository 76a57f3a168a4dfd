/*
 * Gson payload that pairs an access token with its time-to-live value.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RefreshTokenParameter(
    @SerializedName("accessTokenTTL")
    private var accessTokenTTL: Long,
    @SerializedName("accessToken")
    private var accessToken: String
)
