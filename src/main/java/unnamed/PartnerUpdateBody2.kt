package unnamed

import com.google.gson.annotations.SerializedName

/** Body of PATCH /partners/{id} as PartnerRepository.updatePartner builds it. */
data class PartnerUpdateBody2(
    @SerializedName("fullName") val displayName: String,
    @SerializedName("phoneNumber") val phone: String?,
    @SerializedName("nationalCode") val nationalCode: String?,
    @SerializedName("zipCode") val zipCode: String?,
    @SerializedName("address") val address: String?,
)
