/*
 * Holds four nullable profile fields, null until set, which Gson maps to JSON keys.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ProfileParameter {
    /**
     * Keys equal property names.
     */
    @SerializedName("cardNumber")
    var cardNumber: String? = null

    @SerializedName("cardOwner")
    var cardOwner: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("photo")
    var photo: String? = null
}
