package unnamed

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal
import org.bson.types.ObjectId as EntityId

/**
 * @property id id of product
 * @property name name of product
 * @property unit unit of product
 * @property description description of product
 * @property photos photos list of product
 */
data class ProductDto(
        @SerializedName("id")
        val id: EntityId,
        @SerializedName("v")
        val version: EntityId,
        @SerializedName("deleted")
        val deleted: Boolean,
        @SerializedName("name")
        val name: String,
        @SerializedName("unit")
        val unit: String,
        @SerializedName("desc")
        val description: String?,
        @SerializedName("photo")
        val photos: List<String>?,
        @SerializedName("showInCatalog")
        val showInCatalog: Boolean,
        @SerializedName("categoryName")
        val categoryName: String?,
    @SerializedName("minOrderAmount")
        val minOrderAmount: BigDecimal?,
    @SerializedName("unitPrice")
    val unitPrice: Long?) {
    /**
     * Most labels use the JSON keys ("v", "desc", "photo"), but categoryName prints as "category"
     * and unitPrice as "sellUnitPrice". Null fields print as "null". Note that minOrderAmount is
     * BigDecimal while unitPrice is Long.
     */
    override fun toString(): String =
        "ProductDto(id=$id, v=$version, deleted=$deleted, name=$name, unit=$unit, desc=$description, " +
            "photo=$photos, showInCatalog=$showInCatalog, category=$categoryName, " +
            "minOrderAmount=$minOrderAmount, sellUnitPrice=$unitPrice)"
}
