/*
 * Gson-mapped invoice line with ObjectId references, an amount, a unit price, a discount, a line
 * number and an embedded product. Only amount, unitPrice, product and discount are public.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import org.bson.types.ObjectId

data class SharedInvoiceItem2(
    @SerializedName("id") private val id: ObjectId,
    @SerializedName("v") private val version: ObjectId,
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("unitPrice") val unitPrice: Long,
    @SerializedName("desc") private val desc: String?,
    @SerializedName("deleted") private val deleted: Boolean,
    @SerializedName("productID") private val productId: ObjectId,
    @SerializedName("creatorId") private val creatorId: ObjectId,
    @SerializedName("orderId") private val orderId: ObjectId,
    @SerializedName("type") private val type: String?,
    @SerializedName("product") val product: ProductEntity,
    @SerializedName("lineNumber") private val lineNumber: Int,
    @SerializedName("discount") val discount: Long
) {
    /**
     * The text is labelled SharedInvoiceItem and shows version under the key v, not under the
     * class or property names.
     */
    override fun toString(): String =
        "SharedInvoiceItem(id=$id, v=$version, amount=$amount, unitPrice=$unitPrice, desc=$desc, deleted=$deleted, " +
            "productId=$productId, creatorId=$creatorId, orderId=$orderId, type=$type, product=$product, " +
            "lineNumber=$lineNumber, discount=$discount)"
}
