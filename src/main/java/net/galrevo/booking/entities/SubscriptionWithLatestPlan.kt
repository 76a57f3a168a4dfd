/*
 * Holds a user's subscription as read through Gson: each @SerializedName names the JSON key for a
 * property, so "exp" fills expirationDateInSeconds, held in seconds.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The bill counts and last purchase date are nullable, so the JSON may leave them out.
 */
@Keep
data class SubscriptionWithLatestPlan(
    @SerializedName("id")
    val id: String,
    @SerializedName("userID")
    val userID: String,
    @SerializedName("limited")
    val limited: Boolean,
    @SerializedName("isLimited")
    val isLimited: Boolean,
    @SerializedName("exp")
    val expirationDateInSeconds: Long,
    @SerializedName("nInitBills")
    val nInitBills: Int?,
    @SerializedName("nRemainingBills")
    val nRemainingBills: Int?,
    @SerializedName("lastUnlimitedSubscription")
    val lastUnlimitedSubscription: LastUnlimitedSubscription,
    @SerializedName("lastPurchaseDate")
    val lastPurchaseDate: String?,
)
