/*
 * Carries a new product's fields for Gson serialization, and each JSON key comes from its
 * SerializedName annotation.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The category property is sent under the key "categoryName", and only name, unit and
 * showInCatalog are non-null.
 */
data class ProductCreationBody(
    @SerializedName("name") val name: String,
    @SerializedName("unit") val unit: String,
    @SerializedName("unitPrice") val unitPrice: Long?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("photo") val photo: List<String>?,
    @SerializedName("localId") val localId: String?,
    @SerializedName("showInCatalog") val showInCatalog: Boolean,
    @SerializedName("categoryName") val category: String?,
    @SerializedName("minOrderAmount") val minOrderAmount: BigDecimal?,
    @SerializedName("sellUnitPrice") val sellUnitPrice: Long?,
)
