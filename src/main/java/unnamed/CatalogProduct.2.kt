package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import org.bson.types.ObjectId as EntityId

/**
 * category reads JSON key categoryName and sellUnitPrice reads unitPrice; unannotated orderAmount
 * uses its own field name.
 */
data class CatalogProduct (
    @SerializedName("id")
    val id: EntityId,

    @SerializedName("v")
    val v: EntityId,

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
    var bookmarked: Boolean,

    val orderAmount: BigDecimal?
) {
    /**
     * Returns a new instance; the original stays unchanged.
     */
    fun copyWithCategoryName(category: String?): CatalogProduct =
        copy(category = category)
}
