/*
 * Models a user's subscription and its latest plan for Gson, keyed by the serialized names shown.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * limited and isLimited come from two separate keys. The exp key fills expirationDateInSeconds,
 * which holds the expiry as a count of seconds.
 */
data class SubscriptionWithLatestPlan(
    @SerializedName("id") val id: String = "",
    @SerializedName("userID") val userID: String = "",
    @SerializedName("limited") val limited: Boolean = true,
    @SerializedName("isLimited") val isLimited: Boolean,
    @SerializedName("exp") val expirationDateInSeconds: Long,
    @SerializedName("nInitBills") val nInitBills: Int?,
    @SerializedName("nRemainingBills") val nRemainingBills: Int?,
    @SerializedName("lastUnlimitedSubscription") val lastUnlimitedSubscription: LastUnlimitedSubscription,
    @SerializedName("lastPurchaseDate") val lastPurchaseDate: String?,
    @SerializedName("smsRemainder") val smsRemainder: Int?
)
