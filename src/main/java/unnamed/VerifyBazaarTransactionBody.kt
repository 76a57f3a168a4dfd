/*
 * Mutable Gson request body keyed by userID. status defaults to 0, and planID, orderID and
 * purchaseToken default to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class VerifyBazaarTransactionBody(
    @SerializedName(value = "userID")
    var userID: String,
    @SerializedName(value = "status")
    var status: Int = 0,
    @SerializedName(value = "planID")
    var planID: String? = null,
    @SerializedName(value = "orderID")
    var orderID: String? = null,
    @SerializedName(value = "purchaseToken")
    var purchaseToken: String? = null
)
