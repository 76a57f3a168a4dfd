package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The session that users/login and users/register hand out. expiresIn is in seconds.
 */
class AuthResponse(
    @SerializedName("accessToken") private val accessToken: String?,
    @SerializedName("refreshToken") private val refreshToken: String?,
    @SerializedName("expiresIn") private val expiresIn: Long,
) {
    fun accessToken(): String? = accessToken

    fun refreshToken(): String? = refreshToken

    fun expiresIn(): Long = expiresIn
}
