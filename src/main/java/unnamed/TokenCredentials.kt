/*
 * Gson-mapped holder for the token and provider JSON fields, both starting null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class TokenCredentials {
    @SerializedName("token")
    private var token: String? = null

    @SerializedName("provider")
    private var provider: String? = null
}
