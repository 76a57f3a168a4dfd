/*
 * Describes one product line of an order, read and written by Gson under the key in each
 * SerializedName. Ids are ObjectId values and amount is a BigDecimal.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal
import org.bson.types.ObjectId

/**
 * Some parameters have no default, so there is no no-argument constructor. Gson then skips these
 * defaults, and a missing id or amount arrives as null despite its non-null type.
 */
data class ProductRecordDto(
    @SerializedName("id") var id: ObjectId,
    @SerializedName("v") var v: ObjectId,

    @SerializedName("deleted") var deleted: Boolean = false,
    @SerializedName("productDeleted") var productDeleted: Boolean = false,
    @SerializedName("unitPrice") var unitPrice: Long = 0,
    @SerializedName("amount") var amount: BigDecimal,

    @SerializedName("desc") var desc: String? = null,
    @SerializedName("productId") var productId: ObjectId,
    @SerializedName("orderId") var orderId: ObjectId? = null,

    // Dates
    @SerializedName("createdAt") var createdAt: String,
    @SerializedName("date") var date: String? = null,

    @SerializedName("lineNumber") var lineNumber: Int = 0,
    @SerializedName("discount") var discount: Long = 0,
    @SerializedName("purchasePrice") var purchasePrice: Long? = null
)
