/*
 * Gson-mapped response holding a referral invitation and a message, with a default message for
 * instances built in code.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InvitationResponse2(@SerializedName("data") val data: ReferralInvitation, @SerializedName("message") val message: String = "Invitation created successfully") {
	companion object {
		/**
		 * Shared placeholder built from the empty invitation and the default message.
		 */
		val DEFAULT = InvitationResponse2(ReferralInvitation.EMPTY)
	}
}
