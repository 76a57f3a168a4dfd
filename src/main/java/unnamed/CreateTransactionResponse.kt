/*
 * Carries the link field of a transaction-creation reply, which Gson maps from the JSON key
 * "link".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CreateTransactionResponse(
    @SerializedName("link") val link: String = "https://namune.example"
)
