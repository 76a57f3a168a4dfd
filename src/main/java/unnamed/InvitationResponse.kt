/*
 * Gson model for the JSON keys data and message; Kotlin callers that omit message get the fixed
 * success text.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InvitationResponse(
    @SerializedName("data") private val data: InvitationData,
    @SerializedName("message") private val message: String = "Invitation created successfully"
) {
    companion object {
        init {
            InvitationResponse(InvitationData.DEFAULT)
        }
    }
}
