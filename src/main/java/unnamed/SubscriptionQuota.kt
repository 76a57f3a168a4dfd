/*
 * Gson model pairing current and max counts, both mutable after parsing.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SubscriptionQuota(
    @SerializedName("current") var current: Int,
    @SerializedName("max") var max: Int
)
