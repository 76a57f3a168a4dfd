/*
 * Holds one catalog product as Gson reads it. The keys categoryName and unitPrice fill category
 * and sellUnitPrice, and the nullable fields stay null when their key is absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import org.bson.types.ObjectId

data class CatalogProduct(
    @SerializedName("id")
    val id: ObjectId,
    @SerializedName("v")
    val v: ObjectId,
    @SerializedName("deleted")
    val deleted: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("unit")
    val unit: String,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("photo")
    val photo: List<String>?,
    @SerializedName("showInCatalog")
    val showInCatalog: Boolean,
    @SerializedName("categoryName")
    val category: String?,
    @SerializedName("minOrderAmount")
    val minOrderAmount: BigDecimal?,
    @SerializedName("unitPrice")
    val sellUnitPrice: Long?,
    @SerializedName("bookmarkedByVisitor")
    val bookmarked: Boolean,
    // Not read from JSON.
    @Transient
    val orderAmount: BigDecimal? = null,
) {
    /**
     * Returns a data-class copy with only category replaced; orderAmount and every other field
     * carry over unchanged.
     */
    fun copyWithCategoryName(category: String?): CatalogProduct =
        copy(category = category)
}
