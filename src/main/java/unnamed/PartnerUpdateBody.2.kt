package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Only name is required; postalCode is sent under the JSON key zipcode.
 */
data class PartnerUpdateBody(
    @SerializedName("name")
    private val name: String,
    @SerializedName("phone")
    private val phone: String?,
    @SerializedName("nationalCode")
    private val nationalCode: String?,
    @SerializedName("zipcode")
    private val postalCode: String?,
    @SerializedName("address")
    private val address: String?
)
