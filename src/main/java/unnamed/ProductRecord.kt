/*
 * Holds one product line of an order as an immutable record that Gson maps from JSON, with every
 * key named the same as its property and ObjectId keys imported under the alias EntityId.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import org.bson.types.ObjectId as EntityId

/**
 * Prices and discount are whole Long values while amount is a BigDecimal; desc, orderId, date and
 * purchasePrice may be null.
 */
data class ProductRecord(
    @SerializedName("id") val id: EntityId,
    @SerializedName("v") val v: EntityId,
    @SerializedName("deleted") val deleted: Boolean,
    @SerializedName("productDeleted") val productDeleted: Boolean,
    @SerializedName("unitPrice") val unitPrice: Long,
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("desc") val desc: String?,
    @SerializedName("productId") val productId: EntityId,
    @SerializedName("orderId") val orderId: EntityId?,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("date") val date: String?,
    @SerializedName("lineNumber") val lineNumber: Int,
    @SerializedName("discount") val discount: Long,
    @SerializedName("purchasePrice") val purchasePrice: Long?,
)
