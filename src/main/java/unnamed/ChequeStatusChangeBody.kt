/*
 * Gson request body for a status change. Only status is required; partnerId, receiverNationalCode
 * and account default to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ChequeStatusChangeBody(
    @SerializedName(value = "status")
    val status: String,
    @SerializedName(value = "partnerId")
    val partnerId: String? = null,
    @SerializedName(value = "receiverNationalCode")
    val receiverNationalCode: String? = null,
    @SerializedName(value = "account")
    val account: AccountIdDto? = null
)
