/*
 * Holds the same bill fields as Bill, each with an explicit JSON name, plus an optional nested
 * bank transaction that defaults to null. The class has no @Entity annotation, so Room does not
 * create a table for it. Credit defaults to 0, deleted and sms default to false, and connectingId
 * and localId default to null.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId

@Keep
data class BillWithBankTransaction(
    @PrimaryKey @SerializedName("id") val billId: ObjectId,
    @SerializedName("v") val v: ObjectId,
    @SerializedName("partnerID") val partnerId: ObjectId,
    @SerializedName("creator") val creator: ObjectId,
    @SerializedName("credit") val credit: Long = 0,
    @SerializedName("deleted") val deleted: Boolean = false,
    @SerializedName("type") val type: String,
    @SerializedName("describe") val description:String?,
    @SerializedName("createdAt")val createdAt: String?,
    @SerializedName("photo")val photo:String?,
    @SerializedName("sms")val sms: Boolean = false,
    @SerializedName("connectingId")val connectingId: ObjectId?=null,
    @SerializedName("localId")var localId: ObjectId?=null,
    @SerializedName("transaction") val transaction: BankTransaction?=null
)
