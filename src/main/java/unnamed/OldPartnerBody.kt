/*
 * Gson-mapped partner body with an optional id and phone, both null by default.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class OldPartnerBody(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("phone")
    val phone: String? = null,
) : PartnerBody {
    override fun toString(): String {
        return "OldPartnerBody(id=$id, phoneNumber=$phone)"
    }

}
