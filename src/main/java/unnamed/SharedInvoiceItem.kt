/*
 * Describes one invoice line for Gson mapping. Each property is tied by @SerializedName to a JSON
 * key, and the line holds ObjectId references, a BigDecimal amount, Long unitPrice and discount,
 * and an embedded Product.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import org.bson.types.ObjectId
import net.galrevo.booking.entities.Product

/**
 * Only desc and type are nullable. productId reads the key productID, whose case differs from the
 * property name.
 */
public data class SharedInvoiceItem(
  @SerializedName(value = "id") private val id: ObjectId,
  @SerializedName(value = "v") private val v: ObjectId,
  @SerializedName("amount") private val amount: BigDecimal,
  @SerializedName("unitPrice") private val unitPrice: Long,
  @SerializedName("desc") private val desc: String?,
  @SerializedName("deleted") private val deleted: Boolean,
  @SerializedName(value = "productID") private val productId: ObjectId,
  @SerializedName("creatorId") private val creatorId: ObjectId,
  @SerializedName("orderId") private val orderId: ObjectId,
  @SerializedName(value = "type") private val type: String?,
  @SerializedName("product") private val product: Product,
  @SerializedName("lineNumber") private val lineNumber: Int,
  @SerializedName(value = "discount") private val discount: Long,
)
