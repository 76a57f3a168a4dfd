/*
 * Gson request body for a phone-and-code login; each nullable property is written under the JSON
 * key in its @SerializedName, so pushToken goes out as "notification".
 */
package unnamed

import com.google.gson.annotations.SerializedName

class LoginRequestBody {

    @SerializedName("phone")
    var phoneNumber: String? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("platform")
    var platform: PlatformInfo? = null

    @SerializedName("notification")
    var pushToken: AuthProviderToken? = null
}
