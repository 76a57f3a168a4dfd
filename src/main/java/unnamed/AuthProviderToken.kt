/*
 * Holds a token and its provider, which Gson reads and writes under those JSON keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class AuthProviderToken {

    @SerializedName("token")
    private var token: String? = null

    @SerializedName("provider")
    private var provider: String? = null
}
