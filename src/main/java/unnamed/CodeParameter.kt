/*
 * Gson-mapped code payload in which the JSON key "exp" fills tTL and every field has a default
 * value.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CodeParameter(
    @SerializedName("next")
    val next: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("digits")
    private val digits: Int = 0,
    @SerializedName("exp")
    val tTL: Long = 0L,
)
