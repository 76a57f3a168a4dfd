/*
 * Gson body that pairs a phone number with a code under the keys phone and code.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class GuestLoginBody(
        @SerializedName("phone")
        var phone: String,
        @SerializedName("code")
        var code: String)
