package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The invoice's partner given by id and name; a null id leaves only the name to identify the buyer.
 */
data class InvoicePartnerRequest(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
) : BookingReferenceKey
