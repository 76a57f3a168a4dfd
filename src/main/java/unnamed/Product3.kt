package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import org.bson.types.ObjectId as EntityId

/**
 * Fields with SerializedName keep their JSON keys, so renaming a property, such as category for
 * categoryName, does not change the wire format.
 */
data class Product3(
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
    val showInCatalog:Boolean,
    @SerializedName("categoryName")
    val category: String?,
    @SerializedName("minOrderAmount")
    val minOrderAmount: BigDecimal?,
    @SerializedName("unitPrice")
    val sellUnitPrice: Long?,
) {
    /**
     * The product's price sets; the invoice line editor (EditInvoiceRecordBottomSheet) prices a
     * line from the active one. Neither the product table nor the server's product carries them
     * in the build, so a product read here has none (null).
     */
    @SerializedName("prices")
    val prices: List<ProductPriceSet>? = null

    /** The product's discount in percent, which a sale (green) invoice takes off its active price; null for none. */
    @SerializedName("discountPercent")
    val discountPercent: BigDecimal? = null

    override fun toString(): String =
        "Product(id=$id, v=$v, deleted=$deleted, name=$name, unit=$unit, desc=$desc, photo=$photo, " +
            "showInCatalog=$showInCatalog, category=$category, minOrderAmount=$minOrderAmount, sellUnitPrice=$sellUnitPrice)"
}
