/*
 * Request body whose product name Gson writes under the JSON key input.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ProductUnitPredictorBody(
    @SerializedName("input") val productName: String
)
