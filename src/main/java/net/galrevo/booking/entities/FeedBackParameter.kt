/*
 * Gson-mapped feedback record with the keys id, userID, text and value; all four are non-nullable,
 * unlike the text in FeedBack.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class FeedBackParameter(
        @SerializedName("id")
        var id: String,
        @SerializedName("userID")
        var userId: String,
        @SerializedName("text")
        var text: String,
        @SerializedName("value")
        var value: Int)
