/*
 * Login request body; phone and code have explicit keys, while platform and notification are
 * serialized under their property names.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class LoginBody(
        @SerializedName("phone")
        var phone: String,
        @SerializedName("code")
        var code: String,
        var platform: Platform,
        var notification: Notification?
)
