/*
 * Immutable bill record that carries its product lines in invoiceItems. SerializedName maps
 * billId, partnerId and description to the JSON keys id, partnerID and describe. Only localId is
 * mutable, and it starts null.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId

@Keep
data class BillWithProductRecords(
    @SerializedName("id")
    val billId: ObjectId,
    val v: ObjectId,
    @SerializedName("partnerID")
    val partnerId: ObjectId,
    val creator: ObjectId,
    val credit: Long = 0L,
    val deleted: Boolean = false,
    val type: String,
    @SerializedName("describe")
    val description: String?,
    val createdAt: String?,
    val photo: String?,
    val sms: Boolean = false,
    val connectingId: ObjectId? = null,
    var localId: ObjectId? = null,
    val invoiceItems: List<ProductRecord>
)
