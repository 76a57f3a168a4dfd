/*
 * Carries the product fields Gson serializes when a product is created; only name must be given,
 * the other fields default to null, and showInCatalog defaults to false.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * The category property goes out under the JSON key categoryName, not category.
 */
data class CreateProductRequestDto(
    @SerializedName("name") var name: String,
    @SerializedName("unit") var unit: String? = null,
    @SerializedName("unitPrice") var unitPrice: Long? = null,
    @SerializedName("desc") var desc: String? = null,
    @SerializedName("photo") var photo: List<String?>? = null,
    @SerializedName("localId") var localId: String? = null,
    @SerializedName("showInCatalog") var showInCatalog: Boolean = false,
    @SerializedName("categoryName") var category: String? = null,
    @SerializedName("minOrderAmount") var minOrderAmount: BigDecimal? = null,
    @SerializedName("sellUnitPrice") var sellUnitPrice: Long? = null,
)
