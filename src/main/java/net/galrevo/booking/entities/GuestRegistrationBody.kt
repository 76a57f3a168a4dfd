/*
 * Gson body that carries a Platform and an optional Notification under the keys platform and
 * notification.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class GuestRegistrationBody (
    @SerializedName("platform")
    var platform: Platform,
    @SerializedName("notification")
    var notification: Notification?
)
