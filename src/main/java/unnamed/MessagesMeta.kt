package unnamed

import com.google.gson.annotations.SerializedName

data class MessagesMeta(
    @SerializedName("contact_last_seen_at") val contactLastSeenAt: Long = 0
)
