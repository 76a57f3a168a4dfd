/*
 * Immutable Gson-mapped subscription record in which the JSON key event fills subscriptionType;
 * eventDate stays text, durationDays is a whole count of days, and only comment may be null.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LastUnlimitedSubscription(
    @SerializedName("id")
    val id: String,
    @SerializedName("userID")
    val userID: String,
    @SerializedName("event")
    val subscriptionType: String,
    @SerializedName("operatorName")
    val operatorName: String,
    @SerializedName("eventDate")
    val eventDate: String,
    @SerializedName("durationDays")
    val durationDays: Int,
    @SerializedName("comment")
    val comment: String?,
)
