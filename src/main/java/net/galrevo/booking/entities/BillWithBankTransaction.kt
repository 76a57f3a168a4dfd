package net.galrevo.booking.entities

import androidx.annotation.Keep
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.microsoft.clarity.hk.a_2

@Keep
data class BillWithBankTransaction(
    @PrimaryKey @SerializedName("id") val billId: a_2,
    @SerializedName("v") val v: a_2,
    @SerializedName("partnerID") val partnerId: a_2,
    @SerializedName("creator") val creator: a_2,
    @SerializedName("credit") val credit: Long = 0,
    @SerializedName("deleted") val deleted: Boolean = false,
    @SerializedName("type") val type: String,
    @SerializedName("describe") val description:String?,
    @SerializedName("createdAt")val createdAt: String?,
    @SerializedName("photo")val photo:String?,
    @SerializedName("sms")val sms: Boolean = false,
    @SerializedName("connectingId")val connectingId: a_2?=null,
    @SerializedName("localId")var localId: a_2?=null,
    @SerializedName("transaction") val transaction: BankTransaction?=null
)
