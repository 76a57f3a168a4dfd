/*
 * Rating with optional text, mapped by Gson to the JSON keys value and text; the one-argument
 * constructor leaves the text null.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class FeedBack (
        @SerializedName("value")
        var rate: Int,
        @SerializedName("text")
        var feed: String?
) {
        constructor(rate: Int) : this(rate, null)
}
