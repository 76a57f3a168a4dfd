package unnamed

import com.google.gson.annotations.SerializedName

/** The SMS part of the payment quota: how many were sent and the most allowed. */
data class SmsQuota(
    @SerializedName("current") var current: Int,
    @SerializedName("max") var max: Int
)
