/*
 * Carries a partner id and phone number, which Gson maps from the JSON keys id and phone. toString
 * labels the phone as phoneNumber.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class OldPartnerBody2(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("phone")
    private val phone: String? = null
) : BookingReferenceKey {
    override fun toString(): String {
        return "OldPartnerBody(id=" + this.id + ", phoneNumber=" + this.phone + ")"
    }
}
