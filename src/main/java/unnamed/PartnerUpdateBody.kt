package unnamed

import com.google.gson.annotations.SerializedName

/**
 * With default Gson settings, a null phone is left out of the JSON.
 * Only name is required; postalCode is sent under the JSON key zipcode.
 */
data class PartnerUpdateBody(
    @SerializedName("name") val name: String,
    @SerializedName("phone") val phone: String?,
    @SerializedName("nationalCode") val nationalCode: String?,
    @SerializedName("zipcode") val postalCode: String?,
    @SerializedName("address") val address: String?,
)
