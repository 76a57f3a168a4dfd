/*
 * Gson writes bookId, partnerName and partnerPhone as bookID, name and phone, while localId keeps
 * its name. Phone and localId default to null, and contactChannels to empty.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PartnerCreationBody(
    @SerializedName("bookID")
    val bookId: String,
    @SerializedName("name")
    val partnerName: String,
    @SerializedName("phone")
    val partnerPhone: String? = null,
    val localId: String? = null,
    @SerializedName("contactChannels")
    val contactChannels: List<String> = emptyList(),
)
