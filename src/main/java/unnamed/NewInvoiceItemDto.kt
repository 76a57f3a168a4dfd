package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** An invoice row whose product does not exist yet; the server creates the product from it. */
data class NewInvoiceItemDto(
    @SerializedName("name") val name: String,
    @SerializedName("unit") val unit: String,
    @SerializedName("count") val count: BigDecimal,
    @SerializedName("rate") val rate: Long,
    @SerializedName("priority") val priority: Int,
    @SerializedName("discount") val discount: Long,
    @SerializedName("purchasePrice") val purchasePrice: Long?,
)
