/*
 * Holds three mutable strings that Gson maps by name: baseUrl, websiteToken and identifierHash.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ChatwootHostConfigDto(
    @SerializedName("baseUrl") var baseUrl: String,
    @SerializedName("websiteToken") var websiteToken: String,
    @SerializedName("identifierHash") var identifierHash: String,
)
