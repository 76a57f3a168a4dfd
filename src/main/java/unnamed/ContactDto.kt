package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The widget contact in Chatwoot's widget config response.
 */
data class ContactDto(
    @SerializedName("pubsub_token") val pubsubToken: String? = null,
    @SerializedName("auth_token") val authToken: String? = null
)
