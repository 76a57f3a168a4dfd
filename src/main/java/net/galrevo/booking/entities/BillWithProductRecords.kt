package net.galrevo.booking.entities

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.microsoft.clarity.hk.Id

/**
 * Gson cannot use a no-arg constructor here, so Kotlin defaults are skipped and absent keys leave
 * null, 0 or false, even in non-null types.
 */
@Keep
data class BillWithProductRecords(
    @SerializedName("id")
    val billId: Id,
    val v: Id,
    @SerializedName("partnerID")
    val partnerId: Id,
    val creator: Id,
    val credit: Long = 0L,
    val deleted: Boolean = false,
    val type: String,
    @SerializedName("describe")
    val description: String?,
    val createdAt: String?,
    val photo: String?,
    val sms: Boolean = false,
    val connectingId: Id? = null,
    var localId: Id? = null,
    val invoiceItems: List<ProductRecord>
)
