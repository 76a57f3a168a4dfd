package unnamed

import com.google.gson.annotations.SerializedName

/**
 * With default Gson settings, a null phone is left out of the JSON.
 */
data class PartnerUpdateBody(
    @SerializedName("name") val name: String,
    @SerializedName("phone") val phone: String?,
)
