/*
 * Gson model of a chat message; each field keeps its default when the JSON omits it.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ChatwootMessageDto(
    @SerializedName("id")           val id: Long = 0,
    @SerializedName("message_type") val messageType: Int = -1,
    @SerializedName("created_at")   val createdAt: Long = 0
)
