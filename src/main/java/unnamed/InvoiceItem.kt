/*
 * Gson model of one invoice line. The amount is a BigDecimal and the prices are Long, and only
 * discount and the nullable purchasePrice, which defaults to null, can be reassigned.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class InvoiceItem(
    @SerializedName("productId")
    val productId: String,

    @SerializedName("amount")
    val amount: BigDecimal,

    @SerializedName("unitPrice")
    val unitPrice: Long,

    @SerializedName("lineNumber")
    val lineNumber: Int,

    @SerializedName("discount")
    var discount: Long,

    @SerializedName("purchasePrice")
    var purchasePrice: Long? = null
)
