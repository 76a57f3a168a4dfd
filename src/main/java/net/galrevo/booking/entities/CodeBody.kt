/*
 * Request body that sends the phone number under the JSON key phone.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class CodeBody(
    @SerializedName("phone")
    var phone: String
)
