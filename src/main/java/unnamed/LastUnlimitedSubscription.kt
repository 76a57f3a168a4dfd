/*
 * Gson model of one subscription event record; event and eventDate must be given when built in
 * code, the rest default to empty text or zero, and id and userID stay private.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LastUnlimitedSubscription(
    @SerializedName("id")
    private val id: String = "",

    @SerializedName("userID")
    private val userID: String = "",

    @SerializedName("event")
    val subscriptionType: String,

    @SerializedName("operatorName")
    val operatorName: String = "",

    @SerializedName("eventDate")
    val eventDate: String,

    @SerializedName("durationDays")
    val durationDays: Int = 0,

    @SerializedName("comment")
    val comment: String? = ""
)
