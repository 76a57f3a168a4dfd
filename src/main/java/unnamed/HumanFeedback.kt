/*
 * Gson model for one feedback record: the product name, the predictions offered and the unit the
 * user picked, under the JSON keys input, predictions and actual; any field may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class HumanFeedback(
    @SerializedName("input")
    val productName: String? = null,
    @SerializedName("predictions")
    val predictions: List<String>? = null,
    @SerializedName("actual")
    val userActualSelectedUnit: String? = null,
) {
    /**
     * Lists the fields by their Kotlin names, not by their JSON keys.
     */
    override fun toString(): String {
        return "HumanFeedback(" +
                "productName=$productName, " +
                "predictions=$predictions, " +
                "userActualSelectedUnit=$userActualSelectedUnit" +
                ")"
    }
}
