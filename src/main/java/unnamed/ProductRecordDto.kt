package unnamed

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal
import org.bson.types.ObjectId

/**
 * id, v, amount, productId and createdAt have no default and must always be given. The rest fall
 * back to false, zero or null.
 */
data class ProductRecordDto(
    @SerializedName("id") private var id: ObjectId,
    @SerializedName("v") private var v: ObjectId,

    @SerializedName("deleted") private var deleted: Boolean = false,
    @SerializedName("productDeleted") private var productDeleted: Boolean = false,
    @SerializedName("unitPrice") private var unitPrice: Long = 0,
    @SerializedName("amount") private var amount: BigDecimal,

    @SerializedName("desc") private var desc: String? = null,
    @SerializedName("productId") private var productId: ObjectId,
    @SerializedName("orderId") private var orderId: ObjectId? = null,

    // Dates
    @SerializedName("createdAt") private var createdAt: String,
    @SerializedName("date") private var date: String? = null,

    @SerializedName("lineNumber") private var lineNumber: Int = 0,
    @SerializedName("discount") private var discount: Long = 0,
    @SerializedName("purchasePrice") private var purchasePrice: Long? = null
)
