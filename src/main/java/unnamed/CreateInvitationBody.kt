/*
 * Request body for an invitation, serialized by Gson with a single "phone" key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CreateInvitationBody(
   @SerializedName("phone")
   private val phone: String,
)
