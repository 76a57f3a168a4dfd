/*
 * Code response filled by Gson through reflection, since every setter is private. The JSON key exp
 * fills tTL.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class CodeParameter {
    @SerializedName("code")
    var code: String? = null
        private set
    @SerializedName("digits")
    var digits: Int = 0
        private set
    @SerializedName("next")
    var next: String? = null
        private set
    @SerializedName("exp")
    var tTL: Int = 0
        private set
}
