package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Body of POST /partners: the book, the partner's name and phone, and the optional details.
 */
data class CreatePartnerBody(
    @SerializedName("bookID") val bookId: String,
    @SerializedName("fullName") val fullName: String,
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("nationalCode") val nationalCode: String? = null,
    @SerializedName("zipCode") val zipCode: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("localId") val localId: String? = null,
) {
    val name: String get() = fullName

    val phone: String? get() = phoneNumber
}
