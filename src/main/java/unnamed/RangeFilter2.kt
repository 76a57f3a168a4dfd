/*
 * Gson filter body whose non-null bounds serialize under the $gt and $lt keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RangeFilter2(
    @SerializedName("\$gt") val gt: String? = null,
    @SerializedName("\$lt") val lt: String? = null,
) {
    override fun toString(): String = "RangeFilter(gt=$gt, lt=$lt)"
}
