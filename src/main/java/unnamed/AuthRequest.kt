package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Body of users/login and users/register: the phone number, the code sent to it, and the platform.
 */
data class AuthRequest(
    @SerializedName("phone") val phone: String,
    @SerializedName("code") val code: String,
    @SerializedName("platform") val platform: PlatformInfo,
)
