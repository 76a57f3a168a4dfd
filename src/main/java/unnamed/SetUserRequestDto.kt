/*
 * Gson request body for setting a user: only identifier is non-null, and several fields map to
 * snake_case keys such as phone_number.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SetUserRequestDto(
    @SerializedName("identifier") val identifier: String,
    @SerializedName("name") val name: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("identifier_hash") val identifierHash: String?,
    @SerializedName("avatar_url") val avatarUrl: String?
)
