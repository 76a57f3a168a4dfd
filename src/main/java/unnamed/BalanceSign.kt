/*
 * Gson body serializing a sign list under "$in", defaulting to positive, zero and negative.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BalanceSign(
    @SerializedName("\$in") var inValues: List<String> = mutableListOf(
        "positive",
        "zero",
        "negative"
    )
)
