/*
 * Holds a product's initial and latest quantity, price and value plus count, amount and value
 * totals, mapped from JSON by Gson through the serialized names. Only the initial fields may be
 * null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * Gson fills fields without checking Kotlin nullability, so a missing non-null field can still be
 * null here.
 */
data class ProductBounds(
    @SerializedName("initialQuantity")
    val initialQuantity: BigDecimal?,
    @SerializedName("initialPrice")
    val initialPrice: Long?,
    @SerializedName("initialValue")
    val initialValue: BigDecimal?,
    @SerializedName("latestQuantity")
    val latestQuantity: BigDecimal,
    @SerializedName("latestPrice")
    val latestPrice: Long,
    @SerializedName("latestValue")
    val latestValue: BigDecimal,
    @SerializedName("count")
    val count: Int,
    @SerializedName("amount")
    val amount: BigDecimal,
    @SerializedName("value")
    val value: BigDecimal
)
