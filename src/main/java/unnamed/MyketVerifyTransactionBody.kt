/*
 * Gson request body for verifying a Myket purchase; orderId is required, the other three may be
 * null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class MyketVerifyTransactionBody(
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("purchaseToken")
    val purchaseToken: String?,
    @SerializedName("planId")
    val planId: String?,
    @SerializedName("referPhone")
    val referPhone: String?
)
