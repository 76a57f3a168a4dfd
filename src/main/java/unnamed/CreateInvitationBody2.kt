/*
 * Request body carrying one phone number, written by Gson under the key phone.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CreateInvitationBody(
    @SerializedName("phone")
    val phone: String
)
