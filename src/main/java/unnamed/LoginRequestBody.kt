package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys form the JSON body, so renaming the fields does not change them. Gson
 * leaves out null fields by default.
 */
class LoginRequestBody {

    @SerializedName("phone")
    private var phoneNumber: String? = null

    @SerializedName("code")
    private var code: String? = null

    @SerializedName("platform")
    private var platform: PlatformInfo? = null

    @SerializedName("notification")
    private var pushToken: AuthProviderToken? = null
}
