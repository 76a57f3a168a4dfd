package unnamed

import com.google.gson.annotations.SerializedName

/** Body of timeline/setNotificationConfig: the push subscription id the server sends to. */
data class NotificationConfig(
    @SerializedName("id") val id: String
)
