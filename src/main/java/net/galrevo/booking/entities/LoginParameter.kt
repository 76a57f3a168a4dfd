/*
 * Token response that Gson fills through the no-argument constructor, so a key missing from the
 * JSON keeps its default, which is null for the strings.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class LoginParameter {
    @SerializedName("accessToken")
    val accessToken: String? = null

    @SerializedName("accessTokenExpireDate")
    val accessTokenExpireDate: Long = 0

    @SerializedName("refreshToken")
    val refreshToken: String? = null

    @SerializedName("refreshTokenExpireDate")
    val refreshTokenExpireDate: String? = null

    @SerializedName("role")
    val role: String? = null

    @SerializedName("tokenID")
    val tokenID: String? = null

    @SerializedName("userID")
    val userID: String? = null
}
