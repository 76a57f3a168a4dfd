/*
 * Holds one bill's transaction as read by Gson. Each field maps to the key in its SerializedName,
 * so a key that is missing or null leaves that field null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and Gson starts from
 * these null defaults.
 */
data class BillTransactionModel(
    @SerializedName("billId") val billId: String? = null,
    @SerializedName("partnerName") val partnerName: String? = null,
    @SerializedName("partnerId") val partnerId: String? = null,
    @SerializedName("balance") val balance: Long? = null,
    @SerializedName("partnerPhoneNumber") val partnerPhoneNumber: String? = null,
    @SerializedName("paymentTypeName") val paymentTypeName: String? = null,
    @SerializedName("paymentTypeId") val paymentTypeId: String? = null,
    @SerializedName("paymentType") val paymentType: Int? = null,
    @SerializedName("credit") val credit: Long? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("attachment") val attachment: List<String>? = null,
    @SerializedName("cheque") val cheque: Cheque? = null
)
