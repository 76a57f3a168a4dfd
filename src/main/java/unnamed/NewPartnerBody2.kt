package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson writes these under the SerializedName keys, so bookId is sent as "bookID".
 */
data class NewPartnerBody2(
    @SerializedName("bookID")
    val bookId: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("phone")
    val phoneNumber: String? = null,
) : BookingReferenceKey
