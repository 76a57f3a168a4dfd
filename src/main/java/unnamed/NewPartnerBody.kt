/*
 * Gson body that names a partner for a book by an optional id, name and phone, each defaulting to
 * null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class NewPartnerBody(
    @SerializedName("bookID")
    private val bookId: String? = null,
    @SerializedName("name")
    private val name: String? = null,
    @SerializedName("phone")
    private val phoneNumber: String? = null
) : BookingReferenceKey
