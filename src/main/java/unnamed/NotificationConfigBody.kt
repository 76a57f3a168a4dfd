/*
 * Request body with two strings that Gson serializes under the keys id and provider.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class NotificationConfigBody(
    @SerializedName("id") val id: String,
    @SerializedName("provider") val provider: String
)
