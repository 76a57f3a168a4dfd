/*
 * Wraps a product name, which Gson serializes under the key input.
 */
package net.galrevo.booking.utilModule.vo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductUnitPredictorBody(
    @SerializedName("input")
    val productName: String
)
