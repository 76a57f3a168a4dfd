/*
 * Gson request body for verifying a Bazaar transaction, with user, plan and order IDs, an integer
 * status and the purchase token.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class VerifyBazaarTransactionRequestDto(
    @SerializedName("userID") val userID: String,
    @SerializedName("status") val status: Int,
    @SerializedName("planID") val planID: String?,
    @SerializedName("orderID") val orderID: String?,
    @SerializedName("purchaseToken") val purchaseToken: String?
)
